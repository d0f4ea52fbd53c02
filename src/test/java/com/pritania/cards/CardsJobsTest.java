/*
 * Drives the games area end to end under Robolectric: each test reaches a screen as a user would,
 * clicks through it with App's helpers, then checks both the shown text and the Backend user
 * record that the server calls change. The static helpers act as a toolkit: tap and again click
 * and then wait for server answers, open and start fetch the next activity after its first
 * answers, and item, dialog and fragment find views inside lists, dialogs and pages. Several tests
 * put records straight into me()'s collections before opening a screen, so the server hands them
 * back. forgetLastClick runs before each test so the app's fast-click guard cannot drop a test's
 * first click.
 */
package com.pritania.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pritania.App;
import com.pritania.AppTestRunner;
import com.pritania.R;
import com.sw.basiclib.cache.user.SpUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;


import com.pritania.core.card_compose.fragement.CardComposePageFragment;
import com.pritania.core.card_compose.fragement.CardComposeRecordFragment;
import com.pritania.core.raffle_pool.fragment.RafflePoolFragment;
import com.pritania.core.raffle_pool.fragment.RafflePoolRecordFragment;

import standin.Backend;
import standin.User;

/** The cards area's jobs (J30-J36, J45), each started where the user starts it, against the backend stand-in. */
@RunWith(AppTestRunner.class)
public class CardsJobsTest {

    /** MainActivity's games tab (1), its entry clicked: the screen it opens. */
    static Activity fromGames(int entry) {
        // Tab 1 is selected and settled before the click because the entry view is searched for
        // from the whole window and is only there once that tab's page is shown.
        Activity main = App.main();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        App.settle();
        App.click(main.getWindow().getDecorView(), entry);
        return open(main);
    }

    static User me() {
        // Looks the user up by the uid the app cached after login, so assertions read the same
        // record the server updates for this session.
        return Backend.user(SpUser.getUserInfo().getUid());
    }

    /** The app's fast-click guard keeps its last click in statics, which outlive a test: forget it. */
    @Before
    public void forgetLastClick() throws Exception {
        // Both guard fields are reset; one is a long and the other is not, which is why the zero
        // is chosen by field type below.
        for (String name : new String[]{"lastClickTime", "lastViewId"}) {
            java.lang.reflect.Field f = com.pritania.util.FastClickUtil.class.getDeclaredField(name);
            f.setAccessible(true);
            // The casts to Object stop the conditional from promoting 0 to long, so an int field
            // receives an Integer and the long field a Long; without them both would be Long and
            // setting the int field would throw.
            f.set(null, f.getType() == long.class ? (Object) 0L : (Object) 0);
        }
    }

    /** Clicks, then gives the server's answer time to arrive (a loaded machine answers slower than App.settle waits). */
    static void tap(View view) {
        // App.click followed by a fixed wait, so every tap costs at least 700 ms.
        App.click(view);
        answers();
    }

    static void answers() {
        try {
            // A fixed 700 ms pause lets replies from the HTTP server arrive before settle drains
            // the main looper.
            Thread.sleep(700);
        } catch (InterruptedException e) {
            // Keeps the thread's interrupt flag set instead of swallowing it; settle still runs
            // afterwards.
            Thread.currentThread().interrupt();
        }
        App.settle();
    }

    /** The activity the given one started, once its first answers have arrived. */
    static Activity open(Activity from) {
        // The started activity is taken before waiting, then its own startup requests get time to
        // answer.
        Activity next = App.next(from);
        answers();
        return next;
    }

    static Activity start(Class<? extends Activity> type) {
        // The intent is built from App.main(), so the launcher flow and login run first and a
        // session exists before this screen opens.
        Activity a = App.start(new android.content.Intent(App.main(), type));
        answers();
        return a;
    }

    static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    /** Clicks the same view again once the app's fast-click guard (1 s) has passed. */
    static void again(View view) {
        // 1100 ms is 100 ms past the one-second guard, so a repeated click on the same view is not
        // ignored.
        App.pass(1100);
        tap(view);
    }

    /** The item view at a position of a RecyclerView, laid out first. */
    static View item(RecyclerView rv, int position) {
        // Width 720 exactly and height up to 4000 let the list bind its first rows; without a
        // layout pass findViewHolderForAdapterPosition returns null and reading itemView would
        // throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T dialog(FragmentActivity a, Class<T> type) {
        // Returns the first dialog of the type in App.dialogs order, or null, so tests can assert
        // absence with assertNull.
        for (DialogFragment d : App.dialogs(a)) {
            if (type.isInstance(d)) return (T) d;
        }
        return null;
    }

    /**
     * Needs a showing dialog: a DialogFragment whose dialog is gone gives null here and the chain
     * throws.
     */
    static View view(DialogFragment d) {
        return d.getDialog().getWindow().getDecorView();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Skips fragments that are attached but not resumed, so a page that is paused or being
            // replaced is not picked; the first resumed match wins.
            if (type.isInstance(f) && f.isResumed()) return (T) f;
        }
        return null;
    }

    static String texts(Activity a) {
        // Starts with the window's texts, then appends each open dialog's class name and texts
        // after a " | " separator.
        StringBuilder out = new StringBuilder(App.texts(a.getWindow().getDecorView()).toString());
        if (a instanceof FragmentActivity) {
            for (DialogFragment d : App.dialogs((FragmentActivity) a)) {
                out.append(" | ").append(d.getClass().getSimpleName()).append(App.texts(view(d)));
            }
        }
        // Printed so a failing assertion's log shows what the screen held at that moment.
        System.out.println("== " + a.getClass().getSimpleName() + ": " + out);
        return out.toString();
    }

    // J30
    @Test
    public void cardCollectGivesPiecesAfterVideos() {
        Activity a = fromGames(R.id.shijie_jika);
        // Pressing select before any gift is chosen must only toast.
        tap(a.findViewById(R.id.tv_select));
        assertEquals("请选择礼包", ShadowToast.getTextOfLatestToast());
        RecyclerView gifts = a.findViewById(R.id.recyclerView);
        assertTrue(gifts.getAdapter().getItemCount() >= 2);
        // Chooses the first gift, then the next tap confirms it.
        tap(item(gifts, 0).findViewById(R.id.iv_card_collect));
        tap(a.findViewById(R.id.tv_select));
        TextView mine = a.findViewById(R.id.tv_my_card);
        assertEquals("我的碎片(4)", mine.getText().toString());
        View video = a.findViewById(R.id.ll_video);
        tap(video);
        // The second video needs the guard's pause; after it the title reads 2/2.
        again(video);
        assertEquals("看视频（2/2）", ((TextView) a.findViewById(R.id.tv_title_video)).getText().toString());
        // A third press pays out piece 7 and lifts the count from 4 to 5.
        again(video);
        assertTrue(texts(a), texts(a).contains("7号碎片"));
        assertEquals("我的碎片(5)", mine.getText().toString());
        long coins = me().integral;
        tap(a.findViewById(R.id.iv_btn_dig));
        tap(view(dialog((FragmentActivity) a, com.pritania.dialog.BaoXiangDialog.class)), R.id.tv_confirm);
        texts(a);
        // Digging either pays coins or adds a sixth piece, so either outcome passes.
        assertTrue(me().integral > coins || mine.getText().toString().equals("我的碎片(6)"));
    }

    // J45
    @Test
    public void miaoshaDrawAddsAnEntry() {
        Activity a = start(com.pritania.activity.MiaoshaActivity.class);
        texts(a);
        com.pritania.fragment.MiaoshaFragment page = fragment((FragmentActivity) a, com.pritania.fragment.MiaoshaFragment.class);
        android.widget.ListView list = page.getView().findViewById(R.id.listview);
        assertTrue(list.getAdapter().getCount() >= 2);
        // Passing null as convertView makes the adapter build a fresh row from its current data,
        // so the second call below reflects the draw.
        View row = list.getAdapter().getView(0, null, list);
        tap(row.findViewById(R.id.iv_btn));
        tap(view(dialog((FragmentActivity) a, com.pritania.dialog.SimpleTipDialog.class)), R.id.tv_confirm);
        // Half a second for the draw's answer to reach the list's data before the row is rebuilt.
        App.pass(500);
        View again = list.getAdapter().getView(0, null, list);
        assertEquals("1次", ((TextView) again.findViewById(R.id.tv_num_part_in)).getText().toString());
    }

    static int entries(User u) {
        // Sums every count over every session and item, so one draw in any session raises the
        // total by exactly one.
        int n = 0;
        for (java.util.Map<Integer, Integer> session : u.raffleEntries.values()) {
            for (int e : session.values()) n += e;
        }
        return n;
    }

    // J31
    @Test
    public void cardComposeDrawsCardsAndComposesThree() {
        FragmentActivity a = (FragmentActivity) fromGames(R.id.shijie_card_compose);
        texts(a);
        CardComposePageFragment page = fragment(a, CardComposePageFragment.class);
        RecyclerView cards = page.getView().findViewById(R.id.rv_welfare);
        assertTrue(cards.getAdapter().getItemCount() >= 2);
        tap(item(cards, 0));
        assertEquals("需拥有一张卡片才能打开图鉴哟\n快去抽取吧", ShadowToast.getTextOfLatestToast());
        int held = 0;
        View draw = page.getView().findViewById(R.id.tv_draw_card_confirm);
        // Up to six draws, each after the guard; the loop stops as soon as the user holds card 1,
        // so a draw that yields another card just retries.
        for (int tries = 0; held == 0 && tries < 6; tries++) {
            again(draw);
            held = me().cards.getOrDefault(1, 0);
        }
        assertNotNull(dialog(a, com.pritania.core.card_compose.dialog.CardComposeDrawCardDialog.class));
        // With card 1 held, the same first row now opens the three-card dialog instead of the
        // toast.
        again(item(cards, 0));
        assertNotNull(dialog(a, com.pritania.core.card_compose.dialog.CardComposeThreeDialog.class));
        a = App.rotate(a); // rebuilt without its card, the dialog closes itself
        assertNull(dialog(a, com.pritania.core.card_compose.dialog.CardComposeThreeDialog.class));
        // The rotation replaced the fragment and its views, so the list is looked up again.
        cards = fragment(a, CardComposePageFragment.class).getView().findViewById(R.id.rv_welfare);
        again(item(cards, 0));
        com.pritania.core.card_compose.dialog.CardComposeThreeDialog three = dialog(a, com.pritania.core.card_compose.dialog.CardComposeThreeDialog.class);
        View finger = view(three).findViewById(R.id.iv_card_finger_three);
        while (me().cards.get(1) < 3) again(finger);
        // Snapshots taken before confirming, so the asserts below measure only this compose.
        int records = me().composeRecords.size();
        int before = me().cards.get(1);
        tap(view(three), R.id.tv_confirm);
        // Waits 2 s for the compose request and its answer.
        App.pass(2000);
        assertEquals(records + 1, me().composeRecords.size());
        // One compose spends three copies of card 1.
        assertEquals(before - 3, (int) me().cards.get(1));
    }

    // J32
    @Test
    public void composeRecordSprintsAndConfirms() {
        FragmentActivity compose = (FragmentActivity) fromGames(R.id.shijie_card_compose);
        java.util.Map<String, Object> rec = new java.util.LinkedHashMap<>();
        // The id varies per run so a seeded record does not reuse an earlier run's id.
        rec.put("id", 900000 + (int) (System.nanoTime() % 1000));
        rec.put("userId", me().userId); rec.put("pfId", 101); rec.put("typeId", 1); rec.put("sprintCount", 0); rec.put("status", 1);
        rec.put("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        // Now plus 2 h minus 1 min: at 10:00 the compose date is 11:59.
        rec.put("composeDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + 2 * 3600_000L - 60_000L)));
        rec.put("name", "Dragon Knight skin"); rec.put("picture", ""); rec.put("cardQuality", 1); rec.put("cardId", 1);
        // Inserted at index 0 so it becomes the list's first row.
        me().composeRecords.add(0, rec);
        tap(compose.findViewById(R.id.tv_title_right));
        FragmentActivity a = (FragmentActivity) open(compose);
        texts(a);
        CardComposeRecordFragment list = fragment(a, CardComposeRecordFragment.class);
        RecyclerView rv = list.getView().findViewById(R.id.rv_my_property);
        tap(item(rv, 0).findViewById(R.id.iv_sprint));
        again(item(rv, 0).findViewById(R.id.iv_sprint));
        // The seeded map is the same object the Backend keeps, so two sprint taps show up directly
        // as sprintCount 2.
        assertEquals(2, rec.get("sprintCount"));
        java.util.Map<String, Object> next = new java.util.LinkedHashMap<>(rec); // a new compose: its row takes the sped-up row's view
        // The copy keeps every field but takes the next id and a zero sprint count.
        next.put("id", (Integer) rec.get("id") + 1); next.put("sprintCount", 0);
        me().composeRecords.add(0, next);
        me().cardRates.put(1, 100);
        tap(item(rv, 0).findViewById(R.id.iv_receive));
        texts(a);
        assertNull(((ImageView) item(rv, 0).findViewById(R.id.iv_sprint)).getDrawable());
        int status = (Integer) rec.get("status");
        // Either outcome status is accepted; the dialog checked next is the one matching the
        // status seen.
        assertTrue(status == 2 || status == 3);
        assertNotNull(status == 2 ? dialog(a, com.pritania.core.card_compose.dialog.CardComposeSuccessDialog.class)
                : dialog(a, com.pritania.core.card_compose.dialog.CardComposeFaileDialog.class));
        assertTrue(App.dialogs(App.rotate(a)).isEmpty()); // rebuilt without its record, the dialog closes itself
    }

    // J33
    @Test
    public void rafflePoolDrawAddsEntries() {
        FragmentActivity a = (FragmentActivity) fromGames(R.id.shijie_choujiang);
        RafflePoolFragment page = fragment(a, RafflePoolFragment.class);
        RecyclerView items = page.getView().findViewById(R.id.rv_list);
        assertTrue(items.getAdapter().getItemCount() >= 2);
        int before = entries(me());
        tap(item(items, 0).findViewById(R.id.iv_btn));
        // One tap on the first item's button adds exactly one entry across all sessions.
        assertEquals(before + 1, entries(me()));
    }

    // J34
    @Test
    public void raffleRecordClaimsAWin() {
        FragmentActivity pool = (FragmentActivity) fromGames(R.id.shijie_choujiang);
        java.util.Map<String, Object> win = new java.util.LinkedHashMap<>();
        // Its own id range, apart from the compose and bidding records seeded elsewhere.
        win.put("id", 910000 + (int) (System.nanoTime() % 1000)); win.put("type", 8); win.put("typeId", 1); win.put("productId", 101);
        win.put("productName", "Dragon Knight skin"); win.put("productImg", ""); win.put("status", false);
        win.put("date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())); win.put("time", 45000); win.put("shown", true);
        me().raffleRecords.add(0, win);
        tap(fragment(pool, RafflePoolFragment.class).getView().findViewById(R.id.tv_luck_draw_record));
        FragmentActivity a = (FragmentActivity) open(pool);
        texts(a);
        assertEquals(7, ((TabLayout) a.findViewById(R.id.tab_layout)).getTabCount());
        View page = fragment(a, RafflePoolRecordFragment.class).getView();
        tap(page.findViewById(R.id.tv_confirm));
        // Confirming with no prize selected only toasts.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请选一个"));
        // Selects the first prize row; confirming after the guard then opens the exchange screen.
        tap(item(page.findViewById(R.id.rv_prize), 0).findViewById(R.id.cl_main));
        again(page.findViewById(R.id.tv_confirm));
        Activity exchange = open(a);
        texts(exchange);
        assertEquals("SkinExchangeInfoActivity", exchange.getClass().getSimpleName());
    }

    // J35
    @Test
    public void zeroBiddingBidsAfterAVideo() throws InterruptedException {
        java.time.LocalTime now = java.time.LocalTime.now(); // batches end on the hour: don't start in its last half minute
        // At 12:59:45 this sleeps (61 - 45) s = 16 s, so the test starts at 13:00:01.
        if (now.getMinute() == 59 && now.getSecond() >= 30) Thread.sleep((61 - now.getSecond()) * 1000L);
        FragmentActivity a = (FragmentActivity) fromGames(R.id.shijie_zero_bidding);
        RecyclerView products = a.findViewById(R.id.rv_zero_kill_product);
        assertTrue(products.getAdapter().getItemCount() >= 2);
        tap(item(products, 0));
        com.pritania.core.zero_bidding.dialog.ZeroBiddingDialog bid = dialog(a, com.pritania.core.zero_bidding.dialog.ZeroBiddingDialog.class);
        texts(a);
        View send = view(bid).findViewById(R.id.ll_bidding_my_price);
        long coins = me().integral;
        // The remaining-bids number decides whether the no-bids toast branch is also checked.
        if (Integer.parseInt(((TextView) view(bid).findViewById(R.id.tv_bidding_now_second)).getText().toString()) == 0) {
            tap(send);
            assertEquals("出价次数不足", ShadowToast.getTextOfLatestToast());
        }
        // Taps the own-seconds view, then sends once the guard has passed.
        tap(view(bid).findViewById(R.id.tv_bidding_my_second));
        again(send);
        assertEquals("恭喜您出价成功!", ShadowToast.getTextOfLatestToast());
        // A successful bid costs coins.
        assertTrue(me().integral < coins);
    }

    // J36
    @Test
    public void zeroBiddingPrizeIsReceived() {
        Activity main = App.main();
        java.util.Map<String, Object> won = new java.util.LinkedHashMap<>();
        won.put("id", 920000 + (int) (System.nanoTime() % 1000)); won.put("userId", me().userId); won.put("pid", 101); won.put("batch", "2000010100");
        won.put("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())); won.put("status", 0);
        // The win stays open for 48 h from now.
        won.put("end", System.currentTimeMillis() + 48 * 3600_000L); won.put("name", "Dragon Knight skin"); won.put("img", "");
        won.put("typeName", "Hero Arena"); won.put("typeId", 1);
        me().biddingWins.add(0, won);
        for (int i = 0; i < 2; i++) {
            // Two unread outbids, ids 930000 and 930001, on the same batch and product as the win.
            me().outbids.add(new java.util.HashMap<>(java.util.Map.of("integral", 10, "productImg", "", "batch", "2000010100", "pid", 101,
                    "id", 930000 + i, "productName", "Dragon Knight skin", "read", false)));
        }
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        App.settle();
        tap(main.getWindow().getDecorView(), R.id.shijie_zero_bidding);
        FragmentActivity a = (FragmentActivity) open(main);
        texts(a);
        assertEquals(2, App.dialogs(a).size()); // the win and the two outbids
        a = App.rotate(a); // rebuilt without their items, the result dialogs close themselves; the screen shows them anew
        assertEquals(2, App.dialogs(a).size());
        // The first banner row opens the receive screen for the win.
        tap(item(a.findViewById(R.id.rv_kill_banner), 0));
        Activity receive = open(a);
        texts(receive);
        // Confirming the empty form must only toast.
        tap(receive.findViewById(R.id.tv_bidding_receive_confirm));
        assertEquals("请输入游戏ID/名称", ShadowToast.getTextOfLatestToast());
        ((TextView) receive.findViewById(R.id.et_exchange_bidding_receive_user_account)).setText("hero01");
        ((TextView) receive.findViewById(R.id.et_exchange_bidding_receive_user_contact)).setText("13800000000");
        ((TextView) receive.findViewById(R.id.et_exchange_bidding_receive_user_area)).setText("QQ 1");
        ((android.widget.CheckBox) receive.findViewById(R.id.cb_bidding_receive_agree)).setChecked(true);
        // Snapshot so the assert counts only the order this confirm creates.
        int orders = me().orders.size();
        again(receive.findViewById(R.id.tv_bidding_receive_confirm));
        texts(receive);
        // The seeded map is the Backend's own object, so its status moving from 0 to 1 shows the
        // server accepted the form.
        assertEquals(1, won.get("status"));
        assertEquals(orders + 1, me().orders.size());
    }

    // J33: the draw from an item's own screen, whose jackpot list scrolls itself without end
    @Test
    public void raffleProductScreenDrawsAfterAVideo() {
        Activity main = App.main();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        App.settle();
        tap(main.getWindow().getDecorView(), R.id.shijie_choujiang);
        FragmentActivity pool = (FragmentActivity) open(main);
        RecyclerView items = fragment(pool, RafflePoolFragment.class).getView().findViewById(R.id.rv_list);
        // With the choreographer paused, frames and the list's scrolling advance only as App.pass
        // moves time.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // frames only as time passes (its jackpot list)
        tap(item(items, 1));
        Activity a = open(pool);
        RecyclerView jackpot = a.findViewById(R.id.rv_gift_pool);
        // Polls at most 10 times 500 ms, 5 s in all, ending early once the jackpot rows are bound.
        for (int i = 0; i < 10 && !App.texts(jackpot).contains("66 coins"); i++) App.pass(500); // answers come as frames pass
        texts(a);
        assertTrue(App.texts(jackpot).containsAll(java.util.Arrays.asList("66 coins", "Dragon Knight skin")));
        int before = entries(me());
        tap(a.findViewById(R.id.ll_gift_confirm));
        // Same 5 s bound, ending once the entry total changes.
        for (int i = 0; i < 10 && entries(me()) == before; i++) App.pass(500); // the video, then the answer
        App.pass(500);
        texts(a);
        assertEquals(before + 1, entries(me()));
        assertEquals("1次", ((TextView) a.findViewById(R.id.tv_gift_pool_take_num)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.tv_gift_pool_draw_probability)).getText().toString().contains("%"));
        // Closing the item screen returns to the pool, whose row 1 must then show the new count.
        a.finish();
        App.settle();
        assertTrue(App.texts(item(items, 1)).contains("参与次数:1次")); // the list beneath hears of the draw
    }
    // J34 (J6's raffle pop): MainActivity's timer shows the prizes of a session whose draw time has passed
    @Test
    public void openPrizePopLeadsToClaimingTheWin() {
        FragmentActivity main = (FragmentActivity) App.main();
        // Truncates to the minute: 14:07:36.250 becomes 14:07:00.000.
        long at = System.currentTimeMillis() / 60_000 * 60_000; // the server's clock: a session that opened this minute
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(at));
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(at);
        // Seconds since midnight at that minute: 14:07 gives 14 × 3600 + 7 × 60 = 50820.
        int second = c.get(java.util.Calendar.HOUR_OF_DAY) * 3600 + c.get(java.util.Calendar.MINUTE) * 60;
        // An entry for item 2 in the session keyed by that minute.
        me().raffleEntries.put(new java.text.SimpleDateFormat("yyyyMMddHHmm").format(new java.util.Date(at)), new java.util.HashMap<>(java.util.Map.of(2, 1)));
        java.util.Map<String, Object> win = new java.util.LinkedHashMap<>(java.util.Map.of("id", 930000 + (int) (System.nanoTime() % 1000),
                "type", 8, "typeId", 1, "productId", 101, "productName", "Dragon Knight skin", "productImg", "", "status", false));
        // shown starts false; the assert below expects the pop to flip it to true.
        win.putAll(java.util.Map.of("date", day, "time", second, "shown", false));
        me().raffleRecords.add(0, win);
        // the timer runs once the user has left MainActivity and come back (Robolectric keeps no back stack: done by hand)
        android.app.Instrumentation screen = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // The full pause, stop, restart, start, resume sequence replays a return to the screen.
        screen.callActivityOnPause(main);
        screen.callActivityOnStop(main);
        screen.callActivityOnRestart(main);
        screen.callActivityOnStart(main);
        screen.callActivityOnResume(main);
        // 1.5 s for the timer to run and request the prizes.
        App.pass(1500);
        com.pritania.core.raffle_pool.dialog.RafflePoolOpenPrizeDialog pop = dialog(main, com.pritania.core.raffle_pool.dialog.RafflePoolOpenPrizeDialog.class);
        App.pass(1000);
        texts(main);
        // The pop lists two results.
        assertEquals(2, ((RecyclerView) view(pop).findViewById(R.id.rv_draw_result_item)).getAdapter().getItemCount());
        assertEquals(true, win.get("shown"));
        // Confirming the pop opens the records screen, where the win is claimed as in the records
        // test.
        tap(view(pop), R.id.tv_confirm);
        FragmentActivity a = (FragmentActivity) open(main);
        texts(a);
        View page = fragment(a, RafflePoolRecordFragment.class).getView();
        tap(item(page.findViewById(R.id.rv_prize), 0).findViewById(R.id.cl_main));
        again(page.findViewById(R.id.tv_confirm));
        assertEquals("SkinExchangeInfoActivity", open(a).getClass().getSimpleName());
    }
}
