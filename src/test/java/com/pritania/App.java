package com.pritania;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.zhy.http.okhttp.OkHttpUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

/** Drives the app as a user would: starts it from its launcher, lets the main looper and the server answers run, clicks. */
public final class App {
    private App() {
    }

    /**
     * The manifest's launcher activity, created and resumed, with the runtime permissions it asks for already granted
     * (StartTest runs the request itself).
     */
    public static Activity launch() {
        settle(); // answers still coming to calls of a previous test land before this app starts
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** The start as a first-run user: the launcher, the disclaimer agreed, the tourist login, MainActivity. */
    public static FragmentActivity main() {
        Activity splash = launch();
        for (DialogFragment d : dialogs((FragmentActivity) splash)) {
            click(d.getDialog().getWindow().getDecorView(), R.id.tv_agree);
        }
        pass(6000);
        Activity main = next(splash);
        for (int i = 0; main == null && i < 20; i++) {
            pass(1000);
            main = next(splash);
        }
        return (FragmentActivity) main;
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until it and the app's calls to the server have been quiet for a moment (answers arrive from
     * OkHttp's threads).
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (quiet < 12 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(25);
            OkHttpClient client = OkHttpUtils.getOkHttpClient();
            boolean calling = client != null && client.dispatcher().runningCallsCount() > 0;
            quiet = shadowOf(Looper.getMainLooper()).isIdle() && !calling ? quiet + 1 : 0;
        }
    }

    /** Lets time pass on the main looper (delayed posts, timers), then settles. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** A rotation: the system rebuilds the activity and its fragments from their saved state; answers the new activity. */
    public static FragmentActivity rotate(Activity activity) {
        activity.recreate();
        settle();
        return (FragmentActivity) MyApplication.getActivityLifecycleHelper().getCurrentActivity();
    }

    /** A process restore: a new activity is built, with its fragments, from the saved state of one that is gone. */
    public static FragmentActivity restore(Activity activity) {
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, saved);
        activity.finish();
        FragmentActivity restored = (FragmentActivity) Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup(saved).get();
        settle();
        return restored;
    }

    /** The activity started last since the previous call, created and resumed; null when none was started. */
    public static Activity next(Activity from) {
        Intent intent = null;
        for (Intent started; (started = shadowOf(from).getNextStartedActivity()) != null; ) intent = started;
        return intent == null ? null : start(intent);
    }

    /**
     * A user's tap. ButterKnife's debounce flag is static and re-armed through a Handler it keeps on the main looper of the
     * first test in this sandbox; Robolectric gives later tests a fresh looper, so the flag is re-armed here as a device would.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        settle();
    }

    public static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /** The dialog fragments showing in an activity and its fragments. */
    public static List<DialogFragment> dialogs(FragmentActivity activity) {
        List<DialogFragment> out = new ArrayList<>();
        collect(activity.getSupportFragmentManager().getFragments(), out);
        return out;
    }

    private static void collect(List<Fragment> fragments, List<DialogFragment> out) {
        for (Fragment f : fragments) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) out.add((DialogFragment) f);
            if (f.isAdded()) collect(f.getChildFragmentManager().getFragments(), out);
        }
    }

    /** The texts a user sees under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        texts(view, out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Draws a view into target/screens/NAME.png. */
    public static void screenshot(View view, String name) {
        if (view.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
