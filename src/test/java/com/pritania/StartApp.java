package com.pritania;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The start: the app from its manifest's launcher activity, against the backend stand-in, up to MainActivity and its
 * tabs, as a first-run user (agrees to the disclaimer). Prints each screen reached with its texts and writes
 * target/screens/NAME.png. -Dopen=N (a tab, 0-3) or -Dopen=CLASS (an activity of the app) opens that screen next:
 *   mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dopen=3]
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = App.launch();
        show(activity);
        for (DialogFragment dialog : App.dialogs((FragmentActivity) activity)) {
            App.click(dialog.getDialog().getWindow().getDecorView(), R.id.tv_agree);
        }
        App.pass(6000);
        for (Activity next = App.next(activity); next != null; next = App.next(next)) {
            activity = next;
            show(activity);
        }
        String open = System.getProperty("open");
        if (open == null || open.isEmpty()) return;
        if (open.matches("\\d")) {
            ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            for (int i = 0; i < root.getChildCount(); i++) {
                if (root.getChildAt(i).getId() == R.id.tab_layout) {
                    ((TabLayout) root.getChildAt(i)).getTabAt(Integer.parseInt(open)).select();
                }
            }
            App.settle();
            show(activity.getWindow().getDecorView(), activity.getClass().getSimpleName() + "-tab" + open);
        } else {
            ShadowChoreographer.setPaused(true); // screens that animate without end (RankingActivity's barrage) let time stand
            show(App.start(new Intent(activity, Class.forName(open))));
        }
    }

    private static void show(Activity activity) {
        show(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (DialogFragment dialog : App.dialogs((FragmentActivity) activity)) {
                show(dialog.getDialog().getWindow().getDecorView(), dialog.getClass().getSimpleName());
            }
        }
    }

    private static void show(View view, String name) {
        System.out.println("== " + name + ": " + App.texts(view));
        App.screenshot(view, name);
    }
}
