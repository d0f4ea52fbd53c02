/*
 * Runs the coin-earning flows from the main screen: each test selects a main-screen tab with
 * tab(), clicks through dialogs and screens, and checks the Backend user record, the latest toast
 * and the started activities. Dialog lookups go through App.dialogs; dialog() fails the test when
 * the wanted dialog is not showing, while find() returns null so absence can be asserted. Repeated
 * clicks on one view are separated by nap(), since a click within a second of the last one on that
 * view is dropped. Sign-in and clock-in progress is arranged before a flow starts, by setting the
 * user's signDays and lastSignDay or by writing clock-in keys through SPUtils.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pritania.activity.ProductDetailActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.dialog.ChoiceSkinDialog;
import com.pritania.dialog.ClockInChangeSkinDialog;
import com.pritania.dialog.Critical30PrizeDialog;
import com.pritania.dialog.CriticalPrizeDialog;
import com.pritania.dialog.GetActiveDialog;
import com.pritania.dialog.LoopCriticalDialog;
import com.pritania.dialog.ScoreChangeTipDialog;
import com.pritania.dialog.ScoreExchangeDialog;
import com.pritania.dialog.SignInDialog;
import com.pritania.dialog.SignInResultDialog;
import com.pritania.dialog.SimpleTipDialog;
import com.pritania.entity.Product;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.utils.DateUtil;
import com.sw.basiclib.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;
import standin.User;

/** Sign-in, clock-in, coins for a video, critical hit, redeem codes and Mine's daily tasks, from the app's start. */
@RunWith(AppTestRunner.class)
public class SignInJobsTest {

    /**
     * Runs before each test, so every test gets a provider that answers any source the app plays
     * with an empty MediaInfo.
     */
    @Before
    public void media() {
        // Robolectric's MediaPlayer opens no file unless told what it holds (the app plays a coin sound)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    // J28: Mine's sign button → SignInDialog → one video → app/newSign → SignInResultDialog (day 1 pays the 288 coins the
    // dialog shows); signing again is refused
    @Test
    public void signToday() {
        FragmentActivity main = tab(3);
        int days = user().signDays;
        long coins = user().integral;
        // On day one the dialog asks one video, so a single confirm signs: one more sign day and
        // 288 more coins, matching the result dialog.
        App.click(main.findViewById(R.id.tv_mine_sign));
        assertTrue(App.texts(dialog(main, SignInDialog.class)).contains("观看1次视频即可获得金币*288"));
        App.click(dialog(main, SignInDialog.class), R.id.rl_sign_in_confirm);
        assertTrue(App.texts(dialog(main, SignInResultDialog.class)).contains("金币288"));
        assertEquals(days + 1, user().signDays);
        assertEquals(coins + 288, user().integral);

        // The sign button was clicked just before, so a nap keeps this second click from being
        // dropped; the same-day confirm is then refused by toast and the day count stays.
        nap();
        App.click(main.findViewById(R.id.tv_mine_sign));
        App.click(dialog(main, SignInDialog.class), R.id.rl_sign_in_confirm);
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(days + 1, user().signDays);
        assertNull(find(App.rotate(main), SignInDialog.class)); // rebuilt without the day's state, the dialog closes itself
    }

    // J28: the sixth day asks 12 videos and leads to the 60-coupon exchange (MoneyExchangeInfoActivity)
    @Test
    public void sixthDayLeadsToMoneyExchange() {
        FragmentActivity main = tab(3);
        // Five days signed with the last one yesterday makes today day six.
        user().signDays = 5;
        user().lastSignDay = java.time.LocalDate.now().minusDays(1).toString();
        App.click(main.findViewById(R.id.tv_mine_sign));
        // Each confirm stands for one video; nap separates the clicks on the same button, and only
        // after the twelfth is the day counted and the money exchange screen started.
        for (int i = 0; i < 12; i++) {
            nap();
            App.click(dialog(main, SignInDialog.class), R.id.rl_sign_in_confirm);
        }
        assertEquals(6, user().signDays);
        assertEquals("com.pritania.activity.MoneyExchangeInfoActivity",
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // J28 rules: a missed day offers a make-up sign-in (supNewSign after 5 videos); giving it up (newGiveUpSupSign) restarts the round
    @Test
    public void makeUpOrGiveUp() {
        FragmentActivity main = tab(3);
        user().signDays = 2;
        // A last sign two days back leaves yesterday unsigned, so five confirms make up that day:
        // day 3 is counted, 888 coins paid, and lastSignDay becomes yesterday, not today.
        user().lastSignDay = java.time.LocalDate.now().minusDays(2).toString();
        long coins = user().integral;
        App.click(main.findViewById(R.id.tv_mine_sign));
        for (int i = 0; i < 5; i++) {
            nap();
            App.click(dialog(main, SignInDialog.class), R.id.rl_sign_in_confirm);
        }
        assertEquals(3, user().signDays);
        assertEquals(coins + 888, user().integral); // the made-up day 3 pays its 888 coins
        assertEquals(java.time.LocalDate.now().minusDays(1).toString(), user().lastSignDay);

        // Setting lastSignDay back two days again reopens the gap; giving up the make-up through
        // GiveUpSupSignInDialog resets signDays to 0 and the sign dialog offers a fresh sign-in.
        user().lastSignDay = java.time.LocalDate.now().minusDays(2).toString();
        nap();
        App.click(main.findViewById(R.id.tv_mine_sign));
        App.click(dialog(main, SignInDialog.class), R.id.tv_sign_in_give_up_sup);
        App.click(dialog(main, com.pritania.dialog.GiveUpSupSignInDialog.class), R.id.tv_sup_sign_in_close);
        assertEquals(0, user().signDays);
        assertTrue(App.texts(dialog(main, SignInDialog.class)).contains("立即签到"));
    }

    // J29: Games tab → clock-in → choose a skin → videos count toward today's 12; restarting asks first
    @Test
    public void clockIn() {
        FragmentActivity main = tab(1);
        App.click(main.findViewById(R.id.shijie_daka));
        FragmentActivity clock = (FragmentActivity) App.next(main);
        // Chooses the first clock-in skin and starts it, which shows the in-progress layout; two
        // video clicks then read 2 of 12.
        App.click(clock.findViewById(R.id.include_clock_in_1));
        App.click(clock.findViewById(R.id.iv_get_it_now));
        assertEquals(View.VISIBLE, clock.findViewById(R.id.ll_clock_in_ing).getVisibility());
        App.click(clock.findViewById(R.id.iv_watch_video));
        nap();
        App.click(clock.findViewById(R.id.iv_watch_video));
        assertEquals("再看10次广告完成今日打卡(2/12)", ((TextView) clock.findViewById(R.id.tv_time_info)).getText().toString());
        // Restart opens ClockInChangeSkinDialog instead of clearing progress at once.
        App.click(clock.findViewById(R.id.tv_restart));
        assertNotNull(dialog(clock, ClockInChangeSkinDialog.class));
    }

    // J53: Mine's coin label → tip → video → app/takeIntegral → ScoreChangeTipDialog; the label shows the new balance
    @Test
    public void coinsForVideo() {
        FragmentActivity main = tab(3);
        long coins = user().integral;
        App.click(main.findViewById(R.id.tv_mine_score));
        App.click(dialog(main, SimpleTipDialog.class), R.id.tv_confirm);
        // Only an increase is checked, as the amount paid is not fixed here; the Mine label then
        // shows the exact new balance.
        assertTrue(user().integral > coins);
        assertTrue(App.texts(dialog(main, ScoreChangeTipDialog.class)).contains("继续获得金币"));
        assertEquals(String.valueOf(user().integral), ((TextView) main.findViewById(R.id.tv_mine_score)).getText().toString());
    }

    // J54: a prize short of activity points → GetActiveDialog → video → coins (getScoreByCriticalHit) → LoopCriticalDialog
    // → video → a critical prize (app/addHitRecord), the 30-round prize, or the tip to keep watching
    @Test
    public void criticalHit() {
        FragmentActivity main = tab(0);
        Product product = new Product();
        product.setPid(101);
        product.setName("Dragon Knight skin");
        product.setAmount(200);
        // The product goes to the detail screen in the intent under KEY_PRODUCT; App.start starts
        // it directly.
        FragmentActivity detail = (FragmentActivity) App.start(new Intent(main, ProductDetailActivity.class)
                .putExtra(ProductDetailActivity.KEY_PRODUCT, product));
        long coins = user().integral;
        App.click(detail.findViewById(R.id.tv_play));
        App.click(dialog(detail, GetActiveDialog.class), R.id.fl_get_coin);
        App.click(dialog(detail, SimpleTipDialog.class), R.id.tv_confirm);
        // The video from GetActiveDialog pays 500 coins before LoopCriticalDialog's own video is
        // watched.
        assertEquals(coins + 500, user().integral);
        App.click(dialog(detail, LoopCriticalDialog.class), R.id.rl_confirm);
        // After 1000 ms any of three dialogs is accepted: a critical prize, checked by a hit count
        // of 1, the 30-round prize, not checked further, or otherwise the tip to keep watching.
        App.pass(1000);
        if (find(detail, CriticalPrizeDialog.class) != null) {
            assertEquals(1, user().hit.get("count"));
        } else if (find(detail, Critical30PrizeDialog.class) == null) {
            assertTrue(App.texts(dialog(detail, SimpleTipDialog.class)).toString().contains("再观看9次将直接获得"));
        }
    }

    // J55: Mine → redeem codes: a listed code fills the field, app/exchangeCardNum pays it; an empty field and a used code refused
    @Test
    public void redeemCode() {
        FragmentActivity main = tab(3);
        App.click(main.findViewById(R.id.ll_mine_exchange_code));
        View d = dialog(main, ScoreExchangeDialog.class);
        RecyclerView codes = d.findViewById(R.id.rv_exchange_free_code_get);
        // Two listed codes; confirming with the field empty is refused, and tapping the first code
        // fills the field.
        assertEquals(2, codes.getAdapter().getItemCount());
        App.click(d, R.id.btn_exchange_confirm);
        assertEquals("请输入兑换码~", ShadowToast.getTextOfLatestToast());
        App.click(codes.getChildAt(0));
        long coins = user().integral;
        nap();
        // Paying the code adds exactly 100 coins.
        App.click(d, R.id.btn_exchange_confirm);
        assertEquals(coins + 100, user().integral);

        nap();
        App.click(main.findViewById(R.id.ll_mine_exchange_code));
        View again = dialog(main, ScoreExchangeDialog.class);
        // In the reopened dialog, tapping the used code alone is refused by toast and the balance
        // stays unchanged.
        App.click(((RecyclerView) again.findViewById(R.id.rv_exchange_free_code_get)).getChildAt(0));
        assertEquals("已经兑换", ShadowToast.getTextOfLatestToast());
        assertEquals(coins + 100, user().integral);
    }

    // J56: Mine's daily tasks: one video then 300 coins; the 10-video task counts; the wheel task opens the wheel
    @Test
    public void dailyTasks() {
        FragmentActivity main = tab(3);
        long coins = user().integral;
        App.click(main.findViewById(R.id.rl_watch_video));
        nap();
        // The task's second click, after a nap, pays the 300 coins.
        App.click(main.findViewById(R.id.rl_watch_video));
        assertEquals(coins + 300, user().integral);
        // One click on the ten-video task counts 1 of 10; the wheel task starts
        // LuckyWheelActivity.
        App.click(main.findViewById(R.id.rl_watch_video_times));
        assertEquals("观看10个精彩视频（1/10）", ((TextView) main.findViewById(R.id.tv_watch_video_times_title)).getText().toString());
        App.click(main.findViewById(R.id.rl_sign_times));
        assertEquals("com.pritania.activity.LuckyWheelActivity",
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        nap();
        // A further click on the paid task only shows the tip that the reward is already taken.
        App.click(main.findViewById(R.id.rl_watch_video));
        assertTrue(App.texts(dialog(main, SimpleTipDialog.class)).contains("任务奖励已领取，明天再来哦~"));
    }

    // J28: the seventh day (six signed, the last yesterday) asks 20 videos, then ChoiceSkinDialog: a skin → its exchange info (type 3, free)
    @Test
    public void seventhDayChoosesSkin() {
        FragmentActivity main = tab(3);
        user().signDays = 6;
        user().lastSignDay = java.time.LocalDate.now().minusDays(1).toString();
        App.click(main.findViewById(R.id.tv_mine_sign));
        // Nineteen confirms leave the count at 6 while the dialog offers the last video; the
        // twentieth signs day 7 and opens ChoiceSkinDialog.
        for (int i = 0; i < 19; i++) {
            nap();
            App.click(dialog(main, SignInDialog.class), R.id.rl_sign_in_confirm);
        }
        assertEquals(6, user().signDays);
        assertTrue(App.texts(dialog(main, SignInDialog.class)).contains("观看1次视频即可获得高级自选皮肤"));
        nap();
        App.click(dialog(main, SignInDialog.class), R.id.rl_sign_in_confirm);
        assertEquals(7, user().signDays);
        View choice = dialog(main, ChoiceSkinDialog.class);
        RecyclerView skins = choice.findViewById(R.id.rv_choice_skin);
        assertTrue(skins.getAdapter().getItemCount() >= 2);
        // The second skin is chosen; confirm opens its exchange info with KEY_TYPE 3.
        App.click(skins.getChildAt(1));
        App.click(choice, R.id.tv_confirm);
        Activity info = App.next(main);
        assertTrue(App.texts(info.getWindow().getDecorView()).contains("皮肤礼包"));
        assertEquals(3, info.getIntent().getIntExtra(SkinExchangeInfoActivity.KEY_TYPE, 0));
    }

    // J29: nine days clocked in before today (the app keeps them); today's 12th video finishes the ten → the skin's
    // exchange info (type 4, free); restarting through ClockInChangeSkinDialog clears the progress
    @Test
    public void clockInTenthDay() {
        FragmentActivity main = tab(1);
        for (int i = 1; i <= 9; i++) {
            // Marks each of the nine days before today as clocked in, under "clock_in_days" plus
            // that date as yyyyMMdd; the screen counts these as 9 of 10.
            SPUtils.put("clock_in_days" + DateUtil.before("yyyyMMdd", new java.util.Date(), i), true);
        }
        App.click(main.findViewById(R.id.shijie_daka));
        FragmentActivity clock = (FragmentActivity) App.next(main);
        App.click(clock.findViewById(R.id.include_clock_in_2));
        App.click(clock.findViewById(R.id.iv_get_it_now));
        TextView days = clock.findViewById(R.id.tv_clock_in_days);
        assertEquals("9/10", days.getText().toString());
        // Twelve videos finish today, making 10 of 10 and starting the chosen skin's exchange info
        // with KEY_TYPE 4.
        for (int i = 0; i < 12; i++) {
            nap();
            App.click(clock.findViewById(R.id.iv_watch_video));
        }
        assertEquals("10/10", days.getText().toString());
        Activity info = App.next(clock);
        assertTrue(App.texts(info.getWindow().getDecorView()).contains("Star Mage skin"));
        assertEquals(4, info.getIntent().getIntExtra(SkinExchangeInfoActivity.KEY_TYPE, 0));

        // Confirming the restart dialog shows the skin list again and resets the day count to 0 of
        // 10.
        App.click(clock.findViewById(R.id.tv_restart));
        App.click(dialog(clock, ClockInChangeSkinDialog.class), R.id.tv_confirm);
        assertEquals(View.VISIBLE, clock.findViewById(R.id.ll_clock_in_list).getVisibility());
        assertEquals("0/10", days.getText().toString());
    }

    // ---- helpers ----

    private static FragmentActivity tab(int position) {
        // Dismisses every dialog main shows, allowing state loss, then selects the given tab on
        // each TabLayout among the direct children of the content view's root; if none is found,
        // nothing is selected and no error is raised.
        FragmentActivity main = App.main();
        for (DialogFragment d : App.dialogs((FragmentActivity) main)) {
            d.dismissAllowingStateLoss();
        }
        ViewGroup root = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof TabLayout) ((TabLayout) root.getChildAt(i)).getTabAt(position).select();
        }
        // Settling lets the tab's fragment switch finish before the caller looks up its views.
        App.settle();
        return (FragmentActivity) main;
    }

    private static View find(FragmentActivity activity, Class<?> type) {
        // Returns the decor view of the first listed dialog of the given class, or null.
        for (DialogFragment d : App.dialogs(activity)) {
            if (type.isInstance(d)) return d.getDialog().getWindow().getDecorView();
        }
        return null;
    }

    private static View dialog(FragmentActivity activity, Class<?> type) {
        // Same lookup as find, but fails the test, naming the missing dialog class.
        View v = find(activity, type);
        assertNotNull(type.getSimpleName() + " not showing", v);
        return v;
    }

    private static User user() {
        // Looks the record up by the stored user's uid, not the token used in ExchangeTest.
        return Backend.user(SpUser.getUserInfo().getUid());
    }

    /** FastClickUtil ignores a second click on the same view within a second of real time. */
    private static void nap() {
        // 1100 ms gives 100 ms beyond the one-second window; the interrupt flag is set again
        // rather than dropped.
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
