package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pritania.activity.EmulatorActivity;
import com.pritania.activity.MainActivity;
import com.pritania.cache.token.SpToken;
import com.pritania.dialog.DisclaimerDialog;
import com.pritania.dialog.EmulatorDialog;
import com.pritania.dialog.ExitAppTipDialog;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowBuild;

import standin.Backend;

/** The start: SplashActivity's first-run consent, launch config, tourist login and splash ad, up to the main tabs. */
@RunWith(AppTestRunner.class)
public class StartTest {

    private static View dialogView(Activity activity, Class<?> type) {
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
        App.pass(6000);
        Activity main = App.next(splash);
        assertTrue(main instanceof MainActivity);
        assertTrue(App.texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("首页", "游戏", "免费领", "我的")));
        assertNotNull(Backend.user(SpToken.getToken()));

        Activity again = App.launch();
        assertTrue(App.dialogs((FragmentActivity) again).isEmpty());
        App.pass(6000);
        assertTrue(App.next(again) instanceof MainActivity);
    }

    // J1: the disclaimer's privacy link opens the policy's page on the app's host; declining asks once more before leaving
    @Test
    public void decliningShowsTheExitTip() {
        Activity splash = App.launch();
        android.widget.TextView text = dialogView(splash, DisclaimerDialog.class).findViewById(R.id.tv_content);
        ((android.text.Spanned) text.getText()).getSpans(0, text.length(), android.text.style.ClickableSpan.class)[1].onClick(text); // 《隐私政策》
        assertEquals(System.getProperty("app.host") + "/static/html/yszc.html",
                org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity().getStringExtra(com.pritania.activity.H5Activity.KEY_URL));
        App.click(dialogView(splash, DisclaimerDialog.class), R.id.tv_disagree);
        dialogView(splash, ExitAppTipDialog.class);
    }

    // J4: on an emulator the app stops at the emulator screen
    @Test
    public void anEmulatorIsStoppedAtTheEmulatorScreen() {
        ShadowBuild.setFingerprint("generic/sdk_gphone/generic:15");
        Activity splash = App.launch();
        App.click(dialogView(splash, DisclaimerDialog.class), R.id.tv_agree);
        App.pass(6000);
        Activity next = App.next(splash);
        assertTrue(next instanceof EmulatorActivity);
        dialogView(next, EmulatorDialog.class);
    }
}
