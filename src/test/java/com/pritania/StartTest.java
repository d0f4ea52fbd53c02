/*
 * Drives the app's start-up from the launcher through SplashActivity's first-run flow, checking
 * what each path ends on. Each test launches with `App.launch` or a launcher intent, acts on the
 * single dialog shown, and lets 6000 ms pass so config, the tourist login and the splash ad can
 * finish. Then it reads the next started activity with `App.next`. The token saved on the device
 * is checked against `Backend`'s users, and the permission path binds AndPermission's
 * `BridgeService` by hand so its `BridgeActivity` can be driven.
 */
package com.pritania;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pritania.activity.EmulatorActivity;
import com.pritania.activity.MainActivity;
import com.pritania.cache.permission.SpPermission;
import com.pritania.cache.token.SpToken;
import com.pritania.dialog.DisclaimerDialog;
import com.pritania.dialog.EmulatorDialog;
import com.pritania.dialog.ExitAppTipDialog;
import com.pritania.dialog.SimpleTipDialog;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.yanzhenjie.permission.bridge.BridgeService;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

import standin.Backend;

/** The start: SplashActivity's first-run consent, launch config, tourist login and splash ad, up to the main tabs. */
@RunWith(AppTestRunner.class)
public class StartTest {

    private static View dialogView(Activity activity, Class<?> type) {
        // Exactly one dialog must be up, so the assertion also proves any earlier dialog was
        // dismissed before this one appeared.
        assertEquals(1, App.dialogs((FragmentActivity) activity).size());
        assertTrue(type.isInstance(App.dialogs((FragmentActivity) activity).get(0)));
        return App.dialogs((FragmentActivity) activity).get(0).getDialog().getWindow().getDecorView();
    }

    // J1, J3, J5: agreeing leads through config, the tourist login and the splash ad to MainActivity's four tabs;
    // the next run doesn't ask again
    @Test
    public void firstRunAsksConsentThenReachesTheTabsAndTheNextRunDoesNotAsk() {
        Activity splash = App.launch();
        App.click(dialogView(splash, DisclaimerDialog.class), R.id.tv_agree);
        // Lets 6000 ms pass so config, the tourist login and the splash ad can all complete before
        // the next activity is read.
        App.pass(6000);
        Activity main = App.next(splash);
        assertTrue(main instanceof MainActivity);
        assertTrue(App.texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("首页", "游戏", "免费领", "我的")));
        // The token saved by the tourist login must map to a user that `Backend` holds; otherwise
        // the lookup returns null.
        assertNotNull(Backend.user(SpToken.getToken()));

        Activity again = App.launch();
        // Consent is remembered across launches, so the second start shows no dialog at all and
        // still reaches MainActivity after the same wait.
        assertTrue(App.dialogs((FragmentActivity) again).isEmpty());
        App.pass(6000);
        assertTrue(App.next(again) instanceof MainActivity);
    }

    // J2: with nothing granted, agreeing asks for SplashActivity's permissions through AndPermission's bridge (its service
    // bound, its activity started); phone and storage allowed, location refused: MainActivity, which asks for location
    @Test
    public void firstRunAsksForThePermissionsAndGoesOnWhenOneIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric cannot bind a service on its own. Registering this service's binder under
        // its component lets AndPermission's bind reach a real `BridgeService`.
        BridgeService bridge = Robolectric.setupService(BridgeService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BridgeService.class), bridge.onBind(null));
        Activity splash = App.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        App.click(dialogView(splash, DisclaimerDialog.class), R.id.tv_agree);
        // Agreeing starts `BridgeActivity` rather than the next screen, and the permission flag is
        // still unset at that moment.
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(BridgeActivity.class.getName(), asked.getComponent().getClassName());
        assertFalse(SpPermission.isShowPermission());
        Activity ask = Robolectric.buildActivity(BridgeActivity.class, asked).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        shadowOf(app).clearNextStartedActivities(); // the system's permission screen
        // The requested permissions must come in this exact order, because the grant results below
        // are matched to them by index.
        String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION};
        assertArrayEquals(permissions, request.requestedPermissions);

        // Only phone and storage are granted on the shadow app, so location stays denied when the
        // app checks again.
        shadowOf(app).grantPermissions(permissions[0], permissions[1]);
        ask.onRequestPermissionsResult(request.requestCode, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        App.pass(6000);
        Activity main = App.next(splash);
        assertTrue(main instanceof MainActivity);
        // Start-up continues despite the refusal; MainActivity then shows a `SimpleTipDialog`
        // whose text includes the enable button.
        assertTrue(App.texts(dialogView(main, SimpleTipDialog.class)).contains("立即开启"));
    }

    // J1: the disclaimer's privacy link opens the policy's page on the app's host; declining asks once more before leaving
    @Test
    public void decliningShowsTheExitTip() {
        Activity splash = App.launch();
        // The second clickable span (index 1) in the disclaimer text is the privacy-policy link.
        android.widget.TextView text = dialogView(splash, DisclaimerDialog.class).findViewById(R.id.tv_content);
        ((android.text.Spanned) text.getText()).getSpans(0, text.length(), android.text.style.ClickableSpan.class)[1].onClick(text); // 《隐私政策》
        // The policy URL is built from the `app.host` system property, so the page has to come
        // from the same host the tests run the server on.
        assertEquals(System.getProperty("app.host") + "/static/html/yszc.html",
                shadowOf(splash).getNextStartedActivity().getStringExtra(com.pritania.activity.H5Activity.KEY_URL));
        App.click(dialogView(splash, DisclaimerDialog.class), R.id.tv_disagree);
        // `dialogView` asserts a single dialog, so this also proves the disclaimer was replaced by
        // `ExitAppTipDialog` rather than shown beside it.
        dialogView(splash, ExitAppTipDialog.class);
    }

    // J4: on an emulator the app stops at the emulator screen
    @Test
    public void anEmulatorIsStoppedAtTheEmulatorScreen() {
        // With an emulator-style build fingerprint, the same agree-and-wait path ends on
        // `EmulatorActivity` with its `EmulatorDialog` instead of MainActivity.
        ShadowBuild.setFingerprint("generic/sdk_gphone/generic:15");
        Activity splash = App.launch();
        App.click(dialogView(splash, DisclaimerDialog.class), R.id.tv_agree);
        App.pass(6000);
        Activity next = App.next(splash);
        assertTrue(next instanceof EmulatorActivity);
        dialogView(next, EmulatorDialog.class);
    }
}
