/*
 * Drives the exchange screens end to end under Robolectric: each test starts from App.main(),
 * launches an exchange, order-edit, history or address activity, fills its fields and clicks
 * through. It then checks the latest toast, the next started intent and the User record that
 * Backend keeps for the stored token. The click helper shares one piece of static state,
 * lastClick, so that a repeated click on the same view id first sleeps past the one-second click
 * throttle. Tests that need existing queues build them with twoQueues, which calls ExchangeModel
 * directly and settles the looper after each call, before opening the screens that list or edit
 * those queues.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageButton;
import com.pritania.entity.ExchangeBean;
import com.pritania.model.ExchangeModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.plugs.CommonCallBackErrorMsg;

import com.pritania.activity.EntityExchangeInfoActivity;
import com.pritania.activity.ExchangeHistoryActivity;
import com.pritania.activity.ModifyEntityOrderInfoActivity;
import com.pritania.activity.ModifyMoneyOrderInfoActivity;
import com.pritania.activity.ModifySkinOrderInfoActivity;
import com.pritania.activity.MoneyExchangeInfoActivity;
import com.pritania.activity.OrderInfoActivity;
import com.pritania.activity.RankingActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.cache.token.SpToken;
import com.pritania.core.address.MyAddressActivity;
import com.pritania.core.zero_bidding.exchange.NewExchangeActivity;
import com.pritania.dialog.ExitCriticalExchangeDialog;
import com.pritania.dialog.OpenNotificationDialog;
import com.pritania.dialog.RankingHistoryDialog;
import com.pritania.dialog.RankingRemindDialog;
import com.pritania.entity.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;


import standin.Backend;
import standin.User;

/** Exchange info and queueing, my records, claiming and editing orders, old history, addresses (J19-J23, J38). */
@RunWith(AppTestRunner.class)
public class ExchangeTest {

    /**
     * Looks up the backend record for the token the app has stored, so assertions read the same
     * object the app's calls change; tests keep this reference and read its fields after each
     * click.
     */
    private static User user() {
        return Backend.user(SpToken.getToken());
    }

    /**
     * Builds a product with an empty image path; pid, name, amount and type id are the fields the
     * exchange screens read in these tests, and the amount is what a successful exchange takes
     * from the coin balance.
     */
    private static Product product(int pid, String name, int amount, int typeId) {
        Product p = new Product();
        p.setPid(pid);
        p.setName(name);
        p.setAmount(amount);
        p.setTypeId(typeId);
        p.setImg("");
        return p;
    }

    /**
     * Replaces the whole text of an EditText; passing "" clears a field that a screen filled in
     * from saved data, as claimOrder and editQueuedOrder do.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Id of the last view clicked through click(); being static, it survives from one test to the
     * next, so a test's first click pauses too if it hits the id the previous test clicked last.
     */
    private static int lastClick;

    /** Clicks a view of the screen; a second click on the same view waits as a user would (FastClickUtil drops clicks within 1 s). */
    private static void click(Activity a, int id) {
        // Only back-to-back clicks on the same id pause: two clicks on one view with a click
        // elsewhere in between do not wait, and clicks made through App.click directly never
        // update this id.
        if (id == lastClick) {
            userPause();
        }
        lastClick = id;
        App.click(a.findViewById(id));
    }

    /**
     * Sleeps 1100 ms of real time, 100 ms beyond the one-second window; the interrupt flag is set
     * again rather than dropped.
     */
    private static void userPause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Returns the latest toast seen in the test, so if a click shows no toast the earlier text is
     * returned and the check reads stale text.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Takes the next started intent from Robolectric's record of the activity, so each call
     * consumes one entry.
     */
    private static Intent nextIntent(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Scrolls, then measures and lays out the list at a fixed 720 by 12800 pixels, because nothing
     * else lays it out here; the tall height keeps the wanted row bound, so
     * findViewHolderForAdapterPosition returns a holder instead of null.
     */
    private static void clickItem(Activity a, int recyclerId, int position) {
        RecyclerView rv = a.findViewById(recyclerId);
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(12800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 12800);
        App.click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * The queue appended most recently; throws on a user with no queues.
     */
    private static User.Queue last(User u) {
        return u.queues.get(u.queues.size() - 1);
    }

    // J19 skin exchange from a welfare item (type 1): empty fields refused, then the queue opens and RankingActivity follows;
    // the screen names the game of the goods' type
    @Test
    public void skinExchangeOpensQueue() {
        // The info screen's visible texts are checked for the game that goes with the product's
        // type id 2.
        Activity main = App.main();
        User u = user();
        long coins = u.integral;
        SkinExchangeInfoActivity.start(main, 1, product(101, "Dragon Knight skin", 200, 2), false, "");
        Activity info = App.next(main);
        assertTrue(App.texts(info.getWindow().getDecorView()).contains("Hero Arena"));
        // All fields empty, so the first confirm is refused on the game id; the second, with id
        // and contact filled, is refused on the server area.
        click(info, R.id.tv_exchange_info_confirm);
        assertEquals("请输入游戏ID/名称", toast());
        type(info, R.id.et_exchange_info_user_account, "Knight01");
        type(info, R.id.et_exchange_info_user_contact, "qq 12345");
        click(info, R.id.tv_exchange_info_confirm);
        assertEquals("请输入游戏服务区", toast());
        type(info, R.id.et_exchange_info_user_area, "S1");
        ((CheckBox) info.findViewById(R.id.cb_info_agree)).setChecked(true);
        click(info, R.id.tv_exchange_info_confirm);
        // Success takes exactly the product amount of 200 coins, records the typed game id on the
        // new queue's order, starts RankingActivity with that queue's id and finishes the info
        // screen.
        assertEquals(coins - 200, u.integral);
        assertEquals("Knight01", last(u).order.get("gameId"));
        Intent ranking = nextIntent(info);
        assertEquals(RankingActivity.class.getName(), ranking.getComponent().getClassName());
        assertEquals(last(u).id, ranking.getIntExtra(RankingActivity.KEY_ID, 0));
        assertTrue(info.isFinishing());
        // Started again from main with type id 3; App.next returns this newer screen, whose texts
        // name a different game.
        SkinExchangeInfoActivity.start(main, 8, product(201, "Wireless earphones", 0, 3), false, ""); // a prize of another type
        assertTrue(App.texts(App.next(main).getWindow().getDecorView()).contains("Sky Racer")); // names its own game
    }

    // J19 + J38: an entity exchange with no address is refused; the address is added (bad name/phone refused) and chosen
    @Test
    public void entityExchangeWithChosenAddress() {
        Activity main = App.main();
        User u = user();
        EntityExchangeInfoActivity.start(main, 5, product(202, "保温杯", 900, 3), false, "");
        Activity info = App.next(main);
        ((CheckBox) info.findViewById(R.id.cb_info_agree)).setChecked(true);
        // The agreement box is ticked but the user has no address yet, so confirm is refused with
        // the default-address toast.
        click(info, R.id.tv_exchange_info_confirm);
        assertEquals("请先设置默认地址", toast());

        click(info, R.id.rl_info_location);
        Activity list = App.next(info);
        click(list, R.id.tv_add_address);
        Activity add = App.next(list);
        // An empty form is refused on the receiver's name first; a five-digit phone is then
        // refused as invalid.
        click(add, R.id.tv_save_address);
        assertEquals("请输入收货人姓名", toast());
        type(add, R.id.et_address_name, "张三");
        type(add, R.id.et_address_phone, "12345");
        click(add, R.id.tv_save_address);
        assertEquals("请输入正确的手机号", toast());
        type(add, R.id.et_address_phone, "13812345678");
        type(add, R.id.et_address_area, "广东省深圳市");
        type(add, R.id.et_address_detail, "科技园1号");
        click(add, R.id.tv_save_address);
        // A valid form finishes the add screen and leaves exactly one address on the user.
        assertTrue(add.isFinishing());
        assertEquals(1, u.addresses.size());

        // The list is resumed by hand so it reloads and shows the new address, and settle lets
        // that load finish before row 0 is chosen, which finishes the list.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(list);
        App.settle();
        clickItem(list, R.id.rv_my_show_address, 0);
        assertTrue(list.isFinishing());
        // Pausing and resuming the info screen makes it show the chosen address as name and phone
        // joined by a space.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(info);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(info);
        App.settle();
        assertTrue(App.texts(info.getWindow().getDecorView()).contains("张三 13812345678"));
        click(info, R.id.tv_exchange_info_confirm);
        // The order keeps the address id as a string, so the stored id is passed through
        // String.valueOf before the comparison.
        assertEquals(String.valueOf(u.addresses.get(0).get("id")), last(u).order.get("addressId"));
        assertEquals(RankingActivity.class.getName(), nextIntent(info).getComponent().getClassName());
    }

    // J19 60-coupon exchange from the free tab (from 1): leaving asks first; an empty account is refused
    @Test
    public void moneyExchangeFromFreeTab() {
        Activity main = App.main();
        User u = user();
        MoneyExchangeInfoActivity.start(main, 1);
        Activity info = App.next(main);
        // Back opens ExitCriticalExchangeDialog and the screen stays open, so the same screen is
        // then used for the confirm checks.
        info.onBackPressed();
        App.settle();
        assertTrue(App.dialogs((FragmentActivity) info).get(0) instanceof ExitCriticalExchangeDialog);
        assertTrue(!info.isFinishing());
        click(info, R.id.tv_exchange_info_confirm);
        assertEquals("请输入账号信息", toast());
        type(info, R.id.et_exchange_info_user_account, "alipay@example.com");
        ((CheckBox) info.findViewById(R.id.cb_info_agree)).setChecked(true);
        click(info, R.id.tv_exchange_info_confirm);
        // A queue made through this screen gets type 2 and keeps the typed account in its order.
        assertEquals(2, last(u).type);
        assertEquals("alipay@example.com", last(u).order.get("account"));
        assertEquals(RankingActivity.class.getName(), nextIntent(info).getComponent().getClassName());
    }

    /** Two queues of this user, opened through the app's exchange calls: a skin one (pid 101) and a 60-coupon one. */
    private static void twoQueues(Activity main) {
        // The skin exchange is made first and the sixty one second, so queues.get(0) is the skin
        // queue and last() the money queue in every test that uses both; the callbacks do nothing,
        // and results are read from the user's queues.
        ExchangeModel.getInstance().exchangeSkin(main, 101, 1, 1, 1, "S1", "Knight01", "qq 1", "", "n1", 1, new CommonCallBackErrorMsg<ExchangeBean>() {
            public void onCallBack(ExchangeBean data) { }
            public void onError(String msg) { }
        });
        // Settling after each call lets its response be handled before the next call starts.
        App.settle();
        ExchangeModel.getInstance().exchangeSixtyMoney(main, "1", "qq1", "n2", new CommonCallBack<ExchangeBean>() {
            public void onCallBack(ExchangeBean data) { }
            public void onError() { }
        });
        App.settle();
    }

    private static void back(Activity a) {
        // Waits first so this click is not dropped after a recent click, then clicks the first
        // ImageButton among the toolbar's children, failing when there is none; lastClick is not
        // updated.
        userPause();
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                App.click(toolbar.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no back arrow");
    }

    // J20 my records (Mine → NewExchangeActivity): both queues listed, a won bidding order on the 中奖发货 tab, a running
    // queue opens its ranking; leaving the first time today offers the calendar reminder
    @Test
    public void myRecordsList() {
        Activity main = App.main();
        twoQueues(main);
        // Map.of gives an immutable map, so it is copied into a HashMap; the order is added
        // straight to the user's orders with status 1.
        user().orders.add(new java.util.HashMap<>(java.util.Map.of("id", 940001, "pid", 101, "status", 1, "num", "b1", "name", "Won skin", "img", "", "typeId", 1)));
        main.startActivity(new Intent(main, NewExchangeActivity.class));
        Activity records = App.next(main);
        RecyclerView rv = records.findViewById(R.id.rv_ranking_record);
        // The first tab lists both queues from twoQueues; tab 1 then lists the single added order,
        // and tab 0 is selected again before its row is clicked.
        assertEquals(2, rv.getAdapter().getItemCount());
        App.click(((com.google.android.material.tabs.TabLayout) records.findViewById(R.id.tab_layout)).getTabAt(1).view); // 中奖发货
        assertEquals(1, ((RecyclerView) records.findViewById(R.id.rv_ranking_bidding)).getAdapter().getItemCount());
        App.click(((com.google.android.material.tabs.TabLayout) records.findViewById(R.id.tab_layout)).getTabAt(0).view);
        // Row 1 opens RankingActivity carrying the id of the money queue, the last one created.
        clickItem(records, R.id.rv_ranking_record, 1);
        Intent ranking = nextIntent(records);
        assertEquals(RankingActivity.class.getName(), ranking.getComponent().getClassName());
        assertEquals(last(user()).id, ranking.getIntExtra(RankingActivity.KEY_ID, 0));
        // Leaving through the toolbar arrow shows OpenNotificationDialog and the screen stays
        // open.
        back(records);
        assertTrue(App.dialogs((FragmentActivity) records).get(0) instanceof OpenNotificationDialog);
        assertTrue(!records.isFinishing());
    }

    /**
     * Starts the records screen from main and returns it once App.next reports it.
     */
    private static Activity records(Activity main) {
        main.startActivity(new Intent(main, NewExchangeActivity.class));
        return App.next(main);
    }

    // J21 claim an order: a queue whose pieces are complete (status 4) opens OrderInfoActivity from my records;
    // an empty account is refused; confirming saves the account and moves the order on (status 5, "已确认")
    @Test
    public void claimOrder() {
        Activity main = App.main();
        twoQueues(main);
        User.Queue q = last(user());
        // The status is set on the backend record before the records screen opens, so the list it
        // loads already sees status 4.
        q.status = 4;
        Activity records = records(main);
        // With one queue at status 4, row 0 opens OrderInfoActivity instead of the ranking screen.
        clickItem(records, R.id.rv_ranking_record, 0);
        Activity order = App.next(records);
        assertTrue(order instanceof OrderInfoActivity);
        assertTrue(App.texts(order.getWindow().getDecorView()).contains("QQ"));
        // Clearing the field makes the first confirm run with an empty account, whatever the
        // screen filled in.
        type(order, R.id.et_user_account, "");
        click(order, R.id.tv_confirm);
        assertEquals("请输入账号信息", toast());
        type(order, R.id.et_user_account, "qq-claim");
        click(order, R.id.tv_confirm);
        // A valid confirm saves the account on the order, moves its status to 5 and shows the
        // confirmed text on the same screen.
        assertEquals(5, q.status);
        assertEquals("qq-claim", q.order.get("account"));
        assertTrue(App.texts(order.getWindow().getDecorView()).contains("已确认"));
    }

    // J22 edit a queued order (RankingActivity's tv_change_order starts it so; RankingActivity's endless animations keep
    // Robolectric's looper from idling, so the screen is started as it does): the new game account is saved after the
    // video and shows when the screen opens again
    @Test
    public void editQueuedOrder() {
        Activity main = App.main();
        twoQueues(main);
        User.Queue skin = user().queues.get(0);
        ModifySkinOrderInfoActivity.start(main, skin.id);
        Activity modify = App.next(main);
        // The edit screen fills the field with the game id saved by twoQueues.
        assertEquals("Knight01", ((EditText) modify.findViewById(R.id.et_exchange_info_user_account)).getText().toString());
        type(modify, R.id.et_exchange_info_user_account, "");
        click(modify, R.id.tv_exchange_info_confirm);
        assertEquals("请输入游戏ID/名称", toast());
        type(modify, R.id.et_exchange_info_user_account, "Knight02");
        click(modify, R.id.tv_exchange_info_confirm);
        // Lets 2000 ms pass so the save that follows the video is done before the order and the
        // screen's finishing are checked.
        App.pass(2000);
        assertEquals("Knight02", skin.order.get("gameId"));
        assertTrue(modify.isFinishing());
        // A second edit screen reads the changed game id back from the backend.
        ModifySkinOrderInfoActivity.start(main, skin.id);
        Activity again = App.next(main);
        assertEquals("Knight02", ((EditText) again.findViewById(R.id.et_exchange_info_user_account)).getText().toString());
    }

    // J22 the 60-coupon order screen saves its account; the entity one refuses without a default address
    @Test
    public void editMoneyAndEntityOrders() {
        Activity main = App.main();
        twoQueues(main);
        User.Queue money = last(user());
        ModifyMoneyOrderInfoActivity.start(main, money.id);
        Activity modify = App.next(main);
        type(modify, R.id.et_exchange_info_user_account, "wx-new");
        // The money edit screen confirms through its rl_exchange_info_confirm layout, unlike the
        // skin screen's tv_exchange_info_confirm.
        click(modify, R.id.rl_exchange_info_confirm);
        App.pass(2000);
        assertEquals("wx-new", money.order.get("account"));
        User.Queue skin = user().queues.get(0);
        // The entity edit screen is opened on the skin queue's id; the user has no address, so
        // confirm is refused and the typed note never reaches the order's remarks.
        ModifyEntityOrderInfoActivity.start(main, skin.id);
        Activity entity = App.next(main);
        type(entity, R.id.et_user_tip, "请周末送货");
        click(entity, R.id.rl_exchange_info_confirm);
        assertEquals("请先设置默认地址", toast());
        assertEquals("", skin.order.get("remarks"));
    }

    // J23 old exchange history (opened directly: nothing reaches it): an ended session pays its compensation once
    @Test
    public void oldHistoryCompensation() {
        Activity main = App.main();
        twoQueues(main);
        User u = user();
        User.Queue skin = u.queues.get(0);
        // An end time 1 ms in the past marks the skin session as ended, and the history list shows
        // that one queue.
        skin.end = System.currentTimeMillis() - 1;
        long coins = u.integral;
        main.startActivity(new Intent(main, ExchangeHistoryActivity.class));
        Activity history = App.next(main);
        RecyclerView rv = history.findViewById(R.id.rv_exchange_history_ranking);
        assertEquals(1, rv.getAdapter().getItemCount());
        // The first click on the row shows RankingHistoryDialog and pays 100 coins.
        clickItem(history, R.id.rv_exchange_history_ranking, 0);
        DialogFragment got = App.dialogs((FragmentActivity) history).get(0);
        assertTrue(got instanceof RankingHistoryDialog);
        assertEquals(coins + 100, u.integral);
        App.click(got.getDialog().getWindow().getDecorView(), R.id.tv_confirm);
        // After the dialog's confirm, 1100 ms pass so the second click on the same row is not
        // dropped; it shows RankingRemindDialog and the balance stays 100 above the start.
        App.pass(1100);
        clickItem(history, R.id.rv_exchange_history_ranking, 0);
        assertTrue(App.dialogs((FragmentActivity) history).get(0) instanceof RankingRemindDialog);
        assertEquals(coins + 100, u.integral);
    }

    // J38 addresses from Mine: the list shows both, one is edited, one deleted
    @Test
    public void addressBook() {
        Activity main = App.main();
        User u = user();
        MyAddressActivity.start(main, false);
        Activity list = App.next(main);
        // Clicks alternate between the add and save ids, so click() never pauses inside this loop.
        for (String name : new String[]{"李四", "王五"}) {
            click(list, R.id.tv_add_address);
            Activity add = App.next(list);
            type(add, R.id.et_address_name, name);
            type(add, R.id.et_address_phone, "13912345678");
            type(add, R.id.et_address_area, "北京市");
            type(add, R.id.et_address_detail, "长安街1号");
            click(add, R.id.tv_save_address);
        }
        // Resumed by hand and settled so the list reloads with both new addresses.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(list);
        App.settle();
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv_my_show_address)).getAdapter().getItemCount());
        // Row 0 opens the edit form filled with the first address; saving changes that address in
        // place, leaving two.
        clickItem(list, R.id.rv_my_show_address, 0);
        Activity edit = App.next(list);
        assertEquals("李四", ((EditText) edit.findViewById(R.id.et_address_name)).getText().toString());
        type(edit, R.id.et_address_detail, "长安街2号");
        click(edit, R.id.tv_save_address);
        assertEquals("长安街2号", u.addresses.get(0).get("addressDetail"));
        assertEquals(2, u.addresses.size());
        // Row 1 opens the same form; delete removes that address, leaving one, and finishes the
        // form.
        clickItem(list, R.id.rv_my_show_address, 1);
        Activity del = App.next(list);
        click(del, R.id.tv_delete_address);
        assertEquals(1, u.addresses.size());
        assertTrue(del.isFinishing());
    }
}
