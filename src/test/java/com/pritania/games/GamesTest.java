package com.pritania.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.App;
import com.pritania.AppTestRunner;
import com.pritania.R;
import com.pritania.activity.MainActivity;
import com.pritania.activity.MoneyExchangeInfoActivity;
import com.pritania.activity.RankingActivity;
import com.pritania.cache.SpGuide;
import com.pritania.cache.user.UserInfo;
import com.pritania.game.Util.RoadValuesUtil;
import com.pritania.model.ScoreModel;
import com.pritania.game.UtilView.Grid_Yibi;
import com.pritania.game.bean.Bean_Road;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.junit.runner.RunWith;

import java.util.Arrays;
import java.util.List;

import standin.Backend;
import standin.User;

/** The games tab (J41-J43) and the free-car tab (J44), from the app's start against the backend stand-in. */
@RunWith(AppTestRunner.class)
public class GamesTest {

    /** The app from its launcher to MainActivity showing tab N. */
    static MainActivity tab(int n) {
        Activity main = App.main();
        ((MainActivity) main).switchPage(n);
        App.settle();
        return (MainActivity) main;
    }

    static View dialogView(FragmentActivity a) {
        List<DialogFragment> ds = App.dialogs(a);
        assertTrue("a dialog shows", !ds.isEmpty());
        return ds.get(ds.size() - 1).getDialog().getWindow().getDecorView();
    }

    static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Before
    public void bgm() {
        // Robolectric plays media only it knows: every data source (the games' bgm) lasts a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static User me() {
        return Backend.user(SpUser.getUserInfo().getUid());
    }

    /** A stroke through every open cell, worked out by the engine's own help on a scratch board. */
    static List<Integer> solution(Bean_Road road, android.content.Context ctx) {
        Grid_Yibi scratch = new Grid_Yibi(ctx);
        boolean[] helping = new boolean[1];
        scratch.initGrid(road, new Grid_Yibi.Listener() {
            public void saveYibi(Bean_Road r, List<Integer> l) { }
            public boolean stopGettingRoad() { return false; }
            public void passed(Bean_Road r) { }
            public void setIsHelping(boolean h) { helping[0] = h; }
            public boolean isHelping() { return helping[0]; }
        });
        for (int i = 1; i < road.getOpenCount(); i++) scratch.getHelp();
        return scratch.getPath();
    }

    // J41
    @Test
    public void oneLineLevelSolvedGivesCoinsAndUnlocksNext() {
        MainActivity main = tab(1);
        App.click(main.findViewById(R.id.shijie_one_line));
        FragmentActivity oneLine = (FragmentActivity) App.next(main);
        App.click(oneLine.findViewById(R.id.btPrimary));
        FragmentActivity select = (FragmentActivity) App.next(oneLine);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        App.click(item(list, 0).findViewById(R.id.itemdifficulty));          // 难度1
        assertEquals("[关卡1]", App.texts(item(list, 0)).toString());
        assertEquals("[]", App.texts(item(list, 1)).toString());             // locked
        long coins = me().integral;
        App.click(item(list, 0));
        FragmentActivity road = (FragmentActivity) App.next(select);
        TextView hint = road.findViewById(R.id.roadHint);
        assertEquals("1-1", hint.getText().toString());
        Grid_Yibi grid = road.findViewById(R.id.grid_yibi);

        App.click(road.findViewById(R.id.helpButton));                      // help after a video
        App.click(dialogView(road), R.id.tv_btn1);
        App.pass(1000);
        assertEquals(2, grid.getPath().size());
        List<Integer> stroke = solution(RoadValuesUtil.roadValuesList.get(0).get(0), road);
        for (int cell : stroke.subList(grid.getPath().size(), stroke.size())) assertTrue(grid.moveTo(cell));
        App.settle();

        View success = dialogView(road);
        System.out.println("== success " + App.texts(success));
        assertTrue(me().integral > coins);
        assertEquals(1, UserInfo.getGameLevelDetail(0));                    // 关卡2 unlocked and kept
        App.pass(1500);                                                     // FastClickUtil: not the same button within 1 s
        App.click(success, R.id.tv_btn1);                                   // next level
        assertEquals("1-2", hint.getText().toString());
    }

    // J42
    @Test
    public void answerQuizAllRightPaysCoins() {
        MainActivity main = tab(1);
        App.click(main.findViewById(R.id.sihije_dati));
        FragmentActivity answer = (FragmentActivity) App.next(main);
        assertEquals("5/5", ((TextView) answer.findViewById(R.id.tv_active)).getText().toString());
        App.click(answer.findViewById(R.id.tv_brain_storming));
        FragmentActivity detail = (FragmentActivity) App.next(answer);
        RecyclerView options = detail.findViewById(R.id.recyclerView);
        TextView question = detail.findViewById(R.id.answer_tv_title_question);
        List<String> asked = new java.util.ArrayList<>();
        Activity result = null;
        for (int q = 0; q < 5 && result == null; q++) {                     // each question: pick the right option
            asked.add(question.getText().toString());
            int right = -1;
            for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
                if (Arrays.asList("2", "北京", "7").contains(App.texts(item(options, i)).get(0))) right = i;
            }
            App.click(item(options, right));
            App.pass(1100);
            result = App.next(detail);
        }
        assertEquals(Arrays.asList("1 + 1 = ?", "中国的首都是哪里？", "How many days are in a week?"), asked);
        assertEquals(4, UserInfo.getAnswerEnergy(SpUser.getUserInfo().getUid()));   // one used
        TextView title = result.findViewById(R.id.tv_title);
        assertEquals("恭喜你，答对3题", title.getText().toString());
        int coin = Integer.parseInt(((TextView) result.findViewById(R.id.tv_point)).getText().toString());
        long coins = me().integral;
        App.click(result.findViewById(R.id.btn_lingqu));                    // a video, then the coins
        App.pass(1000);
        assertEquals("恭喜您！成功领取" + coin + "个金币哦", title.getText().toString());
        assertEquals(coins + coin, me().integral);
    }

    // J42 the time runs out, then an option is tapped before the next question: the tap counts for nothing, no question is skipped
    @Test
    public void answerQuizTapAfterTimeoutSkipsNoQuestion() {
        MainActivity main = tab(1);
        App.click(main.findViewById(R.id.sihije_dati));
        FragmentActivity answer = (FragmentActivity) App.next(main);
        App.click(answer.findViewById(R.id.tv_brain_storming));
        FragmentActivity detail = (FragmentActivity) App.next(answer);
        App.pass(11500);                                                    // 10 s ran out; the next question comes 1 s later
        App.click(item(detail.findViewById(R.id.recyclerView), 0));
        App.pass(1100);
        assertEquals("中国的首都是哪里？", ((TextView) detail.findViewById(R.id.answer_tv_title_question)).getText().toString());
    }

    // J42 energy: a video gives one, 500 coins fill it up, fewer coins are refused
    @Test
    public void answerEnergyFromVideoOrCoins() {
        MainActivity main = tab(1);
        App.click(main.findViewById(R.id.sihije_dati));
        FragmentActivity answer = (FragmentActivity) App.next(main);
        TextView energy = answer.findViewById(R.id.tv_active);
        for (int i = 0; i < 5; i++) UserInfo.subAnswerEnergy(SpUser.getUserInfo().getUid());   // today's five used up
        App.click(answer.findViewById(R.id.tv_literature));
        assertNull(shadowOf(answer).getNextStartedActivity());
        long coins = me().integral;                                         // 300 < 500
        App.click(dialogView(answer), R.id.tv_coin);
        assertEquals(coins, me().integral);
        assertTrue(App.texts(dialogView(answer)).contains("金币不足，赶紧赚金币吧"));

        App.click(energy);
        App.click(dialogView(answer), R.id.tv_video);
        App.pass(1000);
        assertEquals("1/5", energy.getText().toString());

        me().integral += 1000;
        ScoreModel.getInstance().getUserScoreInfo(answer, null);
        App.settle();
        App.click(energy);
        App.click(dialogView(answer), R.id.tv_coin);
        assertEquals(coins + 500, me().integral);
        assertEquals("5/5", energy.getText().toString());
    }

    // J43
    @Test
    public void luckyWheelSpinsPayAndCountInMineTask() {
        MainActivity main = tab(1);
        App.click(main.findViewById(R.id.shijie_lucky_wheel));
        FragmentActivity wheel = (FragmentActivity) App.next(main);
        TextView times = wheel.findViewById(R.id.tv_lucky_wheel_times);
        assertEquals("今日免费次数：1", times.getText().toString());
        User user = me();
        long before = user.integral + user.activity;
        for (int spin = 0; spin < 2; spin++) {                              // the free spin, then one after a video
            App.click(wheel.findViewById(R.id.iv_lucky_wheel_start));
            App.pass(10000);
            System.out.println("== wheel " + App.texts(dialogView(wheel)));
            App.dialogs(wheel).forEach(DialogFragment::dismissAllowingStateLoss);
            App.settle();
        }
        assertEquals("看视频可再转一次", times.getText().toString());
        assertTrue(user.integral + user.activity > before);                 // coins or activity points given
        assertTrue(App.texts(main.getWindow().getDecorView()).contains("转三次转盘（2/3）"));
    }

    /** The car's move, then free_car_active.svga (120 frames at 20 fps) to its end. */
    static void drive() {
        for (int i = 0; i < 20; i++) App.pass(500);
    }

    // J44
    @Test
    public void freeCarVideoMovesCarAndCoinsBuyActivityPoints() {
        MainActivity main = tab(2);
        View root = main.getWindow().getDecorView();
        App.click(root, R.id.iv_free_car_to);                               // FreeCarRunNoticeDialog, then a video
        User user = me();
        int before = user.activity;
        App.click(dialogView(main), R.id.tv_confirm);
        drive();
        assertEquals(1, (int) SPUtils.get("car_position", 0));             // one step along the board
        assertEquals(before + 1, user.activity);                            // paid at the movie's frame 105
        assertEquals(String.valueOf(user.activity), ((TextView) root.findViewById(R.id.tv_active)).getText().toString());

        App.click(root, R.id.tv_score_exchange_active);                     // 300 coins: refused
        assertTrue(App.texts(dialogView(main)).contains("金币达到1000后才可兑换成活跃度"));
        App.dialogs(main).forEach(DialogFragment::dismissAllowingStateLoss);
        App.click(root, R.id.tv_active_exchange_score);                     // 1 point: refused
        assertTrue(App.texts(dialogView(main)).contains("活跃度达到10后才可兑换成金币"));
        App.dialogs(main).forEach(DialogFragment::dismissAllowingStateLoss);

        user.integral += 1000;
        ScoreModel.getInstance().getUserScoreInfo(main, null);
        App.settle();
        long coins = user.integral;
        int points = user.activity;
        App.click(root, R.id.tv_score_exchange_active);
        App.click(dialogView(main), R.id.tv_confirm);                       // 确定使用1000金币兑换10活跃吗
        assertEquals(coins - 1000, user.integral);
        assertEquals(points + 10, user.activity);
    }

    /** Tab 2 with the car on a tile. */
    static MainActivity board(int tile) {
        SPUtils.put("car_position", tile);
        return tab(2);
    }

    /** A video moves the car one step on; the movie runs to its end. */
    static void video(MainActivity main) {
        App.click(main.getWindow().getDecorView(), R.id.iv_free_car_to);
        App.click(dialogView(main), R.id.tv_confirm);
        drive();
    }

    // J44 doubling: the tiles 10, 16, 22 pay twice their row's points (6 for 3 on the second row)
    @Test
    public void freeCarDoubleTilePaysTwice() {
        MainActivity main = board(9);
        int before = me().activity;
        video(main);
        assertEquals(before + 6, me().activity);
    }

    // J44 goal: the last tile opens the 60-coupon exchange, which queues the user for it and shows the queue
    @Test
    public void freeCarLastTileOpensSixtyCouponExchange() {
        MainActivity main = board(28);
        video(main);
        Activity info = App.next(main);
        assertTrue(info instanceof MoneyExchangeInfoActivity);
        int queues = me().queues.size();
        ((EditText) info.findViewById(R.id.et_exchange_info_user_account)).setText("12345");
        App.click(info.findViewById(R.id.cb_info_agree));
        App.click(info.findViewById(R.id.tv_exchange_info_confirm));
        assertEquals(queues + 1, me().queues.size());
        assertEquals(RankingActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    // J44 guide: once the home guide is done, the free tab's first visit shows GuideFreeComponent; a tap moves the car
    @Test
    public void freeCarGuideOnFirstVisit() {
        MainActivity main = tab(0);
        App.click(main.findViewById(R.id.cl_guide0));
        App.click(main.findViewById(R.id.cl_guide1));
        main.switchPage(2);
        App.settle();
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        int children = decor.getChildCount();
        App.click(((ViewGroup) decor.getChildAt(children - 1)).getChildAt(0));
        drive();
        assertEquals(children - 1, decor.getChildCount());                  // the guide is gone, not to come again
        assertTrue(SpGuide.isGuideFree());
        assertEquals(1, (int) SPUtils.get("car_position", 0));
    }
}
