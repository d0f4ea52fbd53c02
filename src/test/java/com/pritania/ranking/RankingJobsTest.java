package com.pritania.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pritania.App;
import com.pritania.AppTestRunner;
import com.pritania.R;
import com.pritania.activity.FragmentCompoundActivity;
import com.pritania.activity.FragmentDrawActivity;
import com.pritania.activity.MyBagActivity;
import com.pritania.activity.OverdueFragmentActivity;
import com.pritania.activity.RankingActivity;
import com.pritania.dialog.CompoundFailDialog;
import com.pritania.dialog.DrawRecordDialog;
import com.pritania.dialog.RankingRushDialog;
import com.pritania.dialog.RankingTimeOutDialog;
import com.pritania.dialog.RankingUnder20Dialog;
import com.pritania.entity.ExchangeBean;
import com.pritania.model.ExchangeModel;
import com.pritania.plugs.CommonCallBackErrorMsg;
import com.sw.basiclib.cache.user.SpUser;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.function.BooleanSupplier;

import standin.Backend;
import standin.User;

/** The ranking queue and the skin pieces (J24-J27), from an exchange of product 101 as SkinExchangeInfoActivity makes it. */
@RunWith(AppTestRunner.class)
public class RankingJobsTest {
    private static final int PID = 101;

    private Activity main;
    private User user;
    private User.Queue queue;

    /** Logs in from the launcher, exchanges product 101 through the app's ExchangeModel and opens its ranking. */
    private Activity ranking() {
        main = App.main();
        // from here frames come only as time passes: the ranking's barrage animates without end, and a vsync that
        // advances the clock itself would never let the looper idle
        ShadowChoreographer.setPaused(true);
        until(() -> SpUser.getUserInfo() != null && Backend.user(SpUser.getUserInfo().getUid()) != null);
        user = Backend.user(SpUser.getUserInfo().getUid());
        int[] id = {0};
        ExchangeModel.getInstance().exchangeSkin(main, PID, 1, 1, 1, "", "12345", "", "", "", 1, new CommonCallBackErrorMsg<ExchangeBean>() {
            @Override
            public void onCallBack(ExchangeBean data) {
                id[0] = data.getId();
            }

            @Override
            public void onError(String errorMsg) {
            }
        });
        until(() -> id[0] != 0);
        queue = user.queues.get(user.queues.size() - 1);
        RankingActivity.start(main, id[0], PID);
        Activity ranking = App.next(main);
        until(() -> text(ranking, R.id.tv_exchange_good_name).startsWith("奖品:"));
        return ranking;
    }

    /** Ends the session with the user on top and reopens the ranking: the end dialog leads to the draw screen. */
    private Activity drawScreen() {
        Activity ranking = ranking();
        queue.myCount = 100;
        queue.end = queue.created; // the server's clock is real time, the test's runs ahead
        ranking.finish();
        RankingActivity.start(main, queue.id, PID);
        Activity ended = App.next(main);
        until(() -> shadowOf(ended).peekNextStartedActivity() != null);
        Activity draw = App.next(ended);
        assertTrue(draw instanceof FragmentDrawActivity);
        until(() -> text(draw, R.id.tv_fragment_draw_count).equals("还剩10次抽奖机会"));
        until(() -> ((ImageView) draw.findViewById(R.id.svga_view_go_draw)).getDrawable() != null);
        return draw;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lets time pass until the server's answers have shown (they come from OkHttp's threads). */
    private static void until(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            App.pass(100);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void click(View view) {
        App.click(view);
    }

    private static <T extends DialogFragment> T dialog(Activity a, Class<T> type) {
        for (DialogFragment d : App.dialogs((FragmentActivity) a)) {
            if (type.isInstance(d)) return type.cast(d);
        }
        return null;
    }

    // J24 (a floor that lifts the user from 11th to 10th place: the next jump is taken too)
    @Test
    public void rankingShowsTheQueueAndAVideoBuildsAFloor() throws InterruptedException {
        Activity ranking = ranking();
        assertEquals("奖品:Dragon Knight skin", text(ranking, R.id.tv_exchange_good_name));
        assertEquals("NO.13", text(ranking, R.id.tv_my_rank_num));
        assertTrue(((RecyclerView) ranking.findViewById(R.id.rv_ranking)).getAdapter().getItemCount() >= 2);
        assertEquals("Tom", text(ranking, R.id.tv_first_name));

        queue.myCount = 8; // the 10th bot has 9 floors
        click(ranking.findViewById(R.id.cl_rank_rush));
        until(() -> queue.myCount == 9);
        assertEquals(9, queue.roundLeft);
        until(() -> text(ranking, R.id.tv_my_rank_count).equals("9"));
        until(() -> text(ranking, R.id.tv_ranking_take_count).equals("本轮剩余次数：9"));
        assertEquals("NO.10", text(ranking, R.id.tv_my_rank_num));
        Thread.sleep(1100); // the screen's fast-click guard
        click(ranking.findViewById(R.id.cl_rank_rush));
        until(() -> queue.myCount == 10);
    }

    // J24: the session's end, top ten: receiveNew gives draws and the end dialog opens the draw screen
    @Test
    public void endedSessionInTheTopTenLeadsToTheDraw() {
        drawScreen();
        assertEquals(3, queue.status);
        assertEquals(1, queue.ranking);
        assertEquals(10, user.pieces.get(PID).draws);
    }

    // J24: no jumps left this round: the time-out dialog, nothing sent; restored, the rebuilt dialog closes itself
    @Test
    public void noJumpsLeftShowsTheTimeOut() {
        assertNull(dialog(App.restore(queueLeft(0)), RankingTimeOutDialog.class));
    }

    // J24: the last 24 hours bring the rush tip, the prize below 20 floors its tip; restored, the rebuilt tips close
    // themselves and the new screen shows the rush tip anew
    @Test
    public void rushAndPrizeTipsCloseWhenRestored() {
        Activity ranking = ranking();
        queue.end = queue.created + 3600 * 1000;
        ranking.finish();
        RankingActivity.start(main, queue.id, PID);
        Activity last = App.next(main);
        until(() -> dialog(last, RankingRushDialog.class) != null);
        click(last.findViewById(R.id.svga_prize));
        until(() -> dialog(last, RankingUnder20Dialog.class) != null);
        FragmentActivity restored = App.restore(last);
        until(() -> dialog(restored, RankingRushDialog.class) != null);
        assertNull(dialog(restored, RankingUnder20Dialog.class));
        TextView title = dialog(restored, RankingRushDialog.class).requireView().findViewById(R.id.tv_title);
        assertEquals("冲刺阶段", title.getText().toString());
    }

    private Activity queueLeft(int left) {
        Activity ranking = ranking();
        queue.roundLeft = left;
        ranking.finish();
        RankingActivity.start(main, queue.id, PID);
        Activity again = App.next(main);
        until(() -> text(again, R.id.tv_ranking_take_count).startsWith("次数将在"));
        click(again.findViewById(R.id.cl_rank_rush));
        until(() -> dialog(again, RankingTimeOutDialog.class) != null);
        assertEquals(0, queue.myCount);
        return again;
    }

    // J25
    @Test
    public void drawingGivesAPieceAndARecord() {
        Activity draw = drawScreen();
        click(draw.findViewById(R.id.svga_view_go_draw));
        until(() -> user.pieces.get(PID).draws == 9);
        until(() -> text(draw, R.id.tv_fragment_draw_count).equals("还剩9次抽奖机会"));
        click(draw.findViewById(R.id.tv_draw_record));
        until(() -> dialog(draw, DrawRecordDialog.class) != null);
        assertTrue(App.texts(dialog(draw, DrawRecordDialog.class).getDialog().getWindow().getDecorView()).stream()
                .noneMatch(t -> t.equals("暂无记录")));
    }

    // J25: the pieces ran out of time: CompoundFailDialog, its confirm closes the draw
    @Test
    public void expiredPiecesFailTheDraw() {
        Activity draw = drawScreen();
        user.pieces.get(PID).expire = queue.created;
        click(draw.findViewById(R.id.svga_view_go_draw));
        until(() -> dialog(draw, CompoundFailDialog.class) != null);
        App.click(dialog(draw, CompoundFailDialog.class).getDialog().getWindow().getDecorView(), R.id.tv_confirm);
        until(draw::isFinishing);
        assertEquals(10, user.pieces.get(PID).draws);
    }

    // J26
    @Test
    public void compoundShowsThePiecesAndLeadsToTheBag() {
        Activity draw = drawScreen();
        user.pieces.get(PID).counts[3] = 2;
        click(draw.findViewById(R.id.siv_puzzle_entrance));
        until(() -> shadowOf(draw).peekNextStartedActivity() != null);
        Activity compound = App.next(draw);
        assertTrue(compound instanceof FragmentCompoundActivity);
        until(() -> text(compound, R.id.tv_logo_3).equals("2张"));
        assertEquals("0张", text(compound, R.id.tv_logo_4));
        click(compound.findViewById(R.id.tv_my_fragment));
        until(() -> shadowOf(compound).peekNextStartedActivity() != null);
        assertTrue(shadowOf(compound).peekNextStartedActivity().getComponent().getClassName().equals(MyBagActivity.class.getName()));
    }

    // J27
    @Test
    public void bagListsPiecesAndCardsAndTheExpired() {
        Activity draw = drawScreen();
        User.Pieces pieces = user.pieces.get(PID);
        pieces.counts[5] = 1;
        user.sprintCards = 1;
        pieces.expire = queue.created;
        click(draw.findViewById(R.id.siv_puzzle_entrance));
        until(() -> shadowOf(draw).peekNextStartedActivity() != null);
        Activity compound = App.next(draw);
        click(compound.findViewById(R.id.tv_my_fragment));
        until(() -> shadowOf(compound).peekNextStartedActivity() != null);
        Activity bag = App.next(compound);
        until(() -> bag.findViewById(R.id.cl_right).getVisibility() == View.VISIBLE);
        until(() -> bag.findViewById(R.id.rv_my_property) != null);
        RecyclerView all = bag.findViewById(R.id.rv_my_property); // the first tab: everything in the bag
        until(() -> all.getAdapter().getItemCount() == 2);

        click(bag.findViewById(R.id.cl_right));
        until(() -> shadowOf(bag).peekNextStartedActivity() != null);
        Activity overdue = App.next(bag);
        assertTrue(overdue instanceof OverdueFragmentActivity);
        RecyclerView list = overdue.findViewById(R.id.rv_fragment_list);
        until(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        until(() -> shadowOf(overdue).peekNextStartedActivity() != null);
        Activity expired = App.next(overdue);
        until(() -> text(expired, R.id.tv_logo_5).equals("1张"));
        assertTrue(text(expired, R.id.tv_out_time).startsWith("过期时间："));
    }
}
