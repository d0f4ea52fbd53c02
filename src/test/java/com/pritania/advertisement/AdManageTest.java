/*
 * Checks that AdManage gives the same callback order whichever ad platform the saved init config
 * selects, running each test once for each setting of the flag. setUp initialises AdManage with
 * the Robolectric application and starts a bare activity to show ads in. pick saves the flag
 * through SpInitConfig and empties the shared event list, so each round records only its own
 * callbacks. Callbacks append labels to events, and idling the main looper runs the posted ad work
 * before the order is compared.
 */
package com.pritania.advertisement;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.sw.basiclib.advertisement.cache.SpInitConfig;
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls;
import com.sw.basiclib.advertisement.callback.impl.SplashAdCallBackImpls;
import com.sw.basiclib.entity.OpenAdBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.pritania.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J52: ads through AdManage (MyApplication started) on the platform the server config picks (TopOn or GroMore), on the stand-in SDKs. */
@RunWith(AppTestRunner.class)
public class AdManageTest {
    /**
     * Shared by both rounds of a test and emptied by pick before each round.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AdManage.getInstance().init(app);
        activity = Robolectric.setupActivity(Activity.class);
    }

    private void pick(boolean topOn) {
        // Saved before the show call, so AdManage reads the platform choice when the ad is shown.
        SpInitConfig.saveInitConfig(new OpenAdBean().setOpenTopOn(topOn));
        events.clear();
    }

    @Test
    public void rewardVideoRewardsThenCloses() {
        for (boolean topOn : new boolean[]{true, false}) {
            pick(topOn);
            AdManage.getInstance().showRewardVideoAd(activity, new RewardVideoAdCallBackImpls() {
                @Override
                public void onAdShow() {
                    events.add("show");
                }

                @Override
                public void onReward() {
                    // Calls super so the base implementation's reward handling still runs.
                    super.onReward();
                    events.add("reward");
                }

                @Override
                public void onClose() {
                    // Any close would add a third entry and fail the comparison with show then
                    // reward.
                    events.add("close without reward");
                }
            });
            // Runs the tasks queued on the main looper so the ad's callbacks fire before the
            // assertion.
            shadowOf(getMainLooper()).idle();
            assertEquals("topOn=" + topOn, Arrays.asList("show", "reward"), events);
            // The latest dialog is the loading dialog shown while the ad loads, and it must be
            // gone once the reward is paid.
            assertFalse("loading dialog closed", ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void splashIsDismissed() {
        // Set as content so the splash view is attached to the activity's window.
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        for (boolean topOn : new boolean[]{true, false}) {
            pick(topOn);
            AdManage.getInstance().showSplashAd(activity, container, new SplashAdCallBackImpls() {
                @Override
                public void onAdShow() {
                    events.add("show");
                }

                @Override
                public void onError(String errorMessage) {
                    events.add("error " + errorMessage);
                }

                @Override
                public void onAdDismissed() {
                    events.add("dismissed");
                }
            });
            shadowOf(getMainLooper()).idle();
            // An error entry or a missing dismissal breaks the expected two-item order.
            assertEquals("topOn=" + topOn, Arrays.asList("show", "dismissed"), events);
        }
    }
}
