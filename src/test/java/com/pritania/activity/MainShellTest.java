package com.pritania.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.pritania.App;
import com.pritania.AppTestRunner;
import com.pritania.R;
import com.pritania.cache.token.SpToken;
import com.pritania.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.Backend;
import standin.User;

/** The main shell's own jobs: automatic pop-ups, friend help from the clipboard, guides and the quit dialog. */
@RunWith(AppTestRunner.class)
public class MainShellTest {

    /** Starts the app from its launcher as a first-run user who agrees to the disclaimer; answers MainActivity. */
    static MainActivity main() {
        return (MainActivity) App.main();
    }

    /** The app opened again (MainActivity created anew, as after a restart). */
    static MainActivity reopen() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        App.settle();
        return c.get();
    }

    /** A server call under a token: what a user reaches elsewhere in the app (an exchange queue, another user's login). */
    static String post(String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.host") + "/miniapp/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("token", token);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A 60-coupon exchange queue of the user with this token; answers its id. */
    static int queue(String token) throws Exception {
        return Integer.parseInt(post("app/toNewQueueRanking", "account=123456&num=1", token).replaceAll(".*\"id\":(\\d+).*", "$1"));
    }

    static List<String> dialogs(FragmentActivity a) {
        List<String> out = new ArrayList<>();
        for (DialogFragment d : App.dialogs(a)) out.add(d.getClass().getSimpleName() + App.texts(d.getDialog().getWindow().getDecorView()));
        return out;
    }

    public static View dialog(FragmentActivity a, Class<?> type) {
        for (DialogFragment d : App.dialogs(a)) if (type.isInstance(d)) return d.getDialog().getWindow().getDecorView();
        throw new AssertionError("no " + type.getSimpleName() + " in " + dialogs(a));
    }

    // J6 (and J8's guide): after the home guide, the next start shows the 7-day sign-in, then the tower pop leads to the queue
    @Test
    public void signInThenTowerPopAtStart() throws Exception {
        MainActivity first = main();
        App.click(first.findViewById(R.id.cl_guide0));
        App.click(first.findViewById(R.id.cl_guide1));
        queue(SpToken.getToken());
        MainActivity main = reopen();
        App.click(dialog(main, com.pritania.dialog.SignInDialog.class), R.id.iv_sign_in_close);
        View pop = dialog(main, com.pritania.dialog.WarnRankingStrongDialog.class);
        assertTrue(App.texts(pop).toString(), App.texts(pop).contains("60点券"));
        App.click(pop, R.id.tv_confirm);
        assertEquals(RankingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // J7: a friend's help code on the clipboard → RankingHelpDialog → video → newFriendHelp → RankingHelpResultDialog
    @Test
    public void friendHelpFromClipboard() throws Exception {
        MainActivity main = main();
        String friend = post("app/appLogin", "type=3&wxId=friend" + System.nanoTime() + "&name=Friend", "")
                .replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        int id = queue(friend);
        copy(main, id);
        main = reopen();
        View help = dialog(main, com.pritania.dialog.RankingHelpDialog.class);
        assertTrue(App.texts(help).contains("为Friend助力一下吧"));
        App.click(help, R.id.tv_ranking_help_confirm);
        App.pass(1000);
        assertTrue(dialogs(main).toString(), App.texts(dialog(main, com.pritania.dialog.RankingHelpResultDialog.class)).contains("谢谢您为我助力"));
        assertEquals(1, Backend.user(friend).queues.get(0).helpers.size());

        // the same code again: the server refuses a second help and the result says why; the own code opens nothing
        copy(main, id);
        main = reopen();
        App.click(dialog(main, com.pritania.dialog.RankingHelpDialog.class), R.id.tv_ranking_help_confirm);
        App.pass(1000);
        assertTrue(App.texts(dialog(main, com.pritania.dialog.RankingHelpResultDialog.class)).contains("已经助力过了"));
        copy(main, queue(SpToken.getToken()));
        main = reopen();
        assertTrue(dialogs(main).toString(), App.dialogs(main).stream().noneMatch(d -> d instanceof com.pritania.dialog.RankingHelpDialog));
    }

    private static void copy(Context context, int queueId) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("Label", Util.getHelpStr(queueId)));
    }

    // J8 + J52: back at main → QuitDialog; taking its reward plays a video and pays coins; quitting reports and closes
    @Test
    public void quitDialog() {
        // Robolectric's MediaPlayer plays only sources it is told of: the coin sound of the reward dialog
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.base_coin_drop), new ShadowMediaPlayer.MediaInfo());
        MainActivity main = main();
        User user = Backend.user(SpToken.getToken());
        long coins = user.integral;
        main.onBackPressed();
        App.settle();
        App.click(dialog(main, com.pritania.dialog.QuitDialog.class), R.id.tv_quit_getScore);
        App.pass(1000);
        assertTrue(user.integral > coins);
        assertTrue(user.reports.toString(), user.reports.containsKey("app/saveAdCpm")); // J52: the reward video's eCPM report
        main.onBackPressed();
        App.settle();
        App.click(dialog(main, com.pritania.dialog.QuitDialog.class), R.id.tv_quit_ok);
        assertTrue(main.isFinishing());
    }

    // J6: the location tip: with the videos counted at the channel's N (0 off the app stores) and location not granted,
    // a start asks for it; once shown it waits for the next day
    @Test
    public void locationTipAfterVideos() {
        MainActivity first = main();
        assertTrue(App.dialogs(first).stream().noneMatch(d -> d instanceof com.pritania.dialog.SimpleTipDialog));
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(com.sw.basiclib.advertisement.cache.SpAdShowTimes.getRewardVideoShowTime() >= com.pritania.config.Constant.SHOW_LOCATION_PERMISSION_NEED_AD_TIMES);
        MainActivity main = reopen();
        assertTrue(App.texts(dialog(main, com.pritania.dialog.SimpleTipDialog.class)).contains("为了向您推荐您可能感兴趣的福利商品及相关信息需要开启定位信息权限"));
        App.click(dialog(main, com.pritania.dialog.SimpleTipDialog.class), R.id.btn_quit);
        assertTrue(App.dialogs(reopen()).stream().noneMatch(d -> d instanceof com.pritania.dialog.SimpleTipDialog));
    }
}
