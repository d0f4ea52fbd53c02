/*
 * Drives the running app's home tab through its UI and checks five areas: the welfare catalog,
 * redeeming, the floating entry points, search and the exchange showcase. Each test starts from
 * App.main(). home() finds the home view through the fragment manager, and shownList() finds the
 * resumed catalog list. The test then clicks views and checks the next started intent or the open
 * DialogFragment. balance() and homeFloats write to the server-side User for the saved token, so
 * that state must be set before the screen that reads it is shown again. The review-mode test
 * changes the static AdConfig.OPEN_AD and puts it back in a finally block.
 */
package com.pritania.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

import com.google.android.material.tabs.TabLayout;

import com.pritania.App;
import com.pritania.AppTestRunner;
import com.pritania.R;
import com.pritania.activity.H5Activity;
import com.pritania.activity.ProductDetailActivity;
import com.pritania.activity.SearchActivity;
import com.pritania.activity.SkinExchangeInfoActivity;
import com.pritania.adapter.ExchangeDetailAdapter;
import com.pritania.adapter.WelfareAdapter;
import com.pritania.activity.MainActivity;
import com.pritania.config.ConfigManager;
import com.pritania.core.index.IndexViewModel;
import com.pritania.dialog.CriticalPrizeDialog;
import com.pritania.dialog.EnsureExchangeDialog;
import com.pritania.dialog.GetActiveDialog;
import com.pritania.dialog.SimpleTipDialog;
import com.pritania.entity.Product;
import com.pritania.entity.Type;
import com.pritania.model.ActiveModel;
import com.pritania.model.ScoreModel;
import com.pritania.cache.token.SpToken;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.pritania.fragment.IndexFragment;
import com.pritania.fragment.WelfareFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;
import standin.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The home tab's jobs J14-J18, from the app's start. */
@RunWith(AppTestRunner.class)
public class HomeJobsTest {

    /** The home tab's view (IndexFragment). */
    private static View home(FragmentActivity main) {
        // Checks every fragment the support manager holds and returns the first IndexFragment's
        // view. It returns null if there is none, so a caller that chains findViewById fails with
        // a NullPointerException rather than an assertion.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) return f.getView();
        }
        return null;
    }

    /** The shown WelfareFragment's list. */
    private static RecyclerView shownList(FragmentActivity main) {
        // Several WelfareFragment instances can be attached at once, so only the resumed one
        // counts as shown. Its view must be non-null, because findViewById is called on it
        // directly.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WelfareFragment && f.isResumed()) return f.getView().findViewById(R.id.rv_welfare);
        }
        return null;
    }

    @Test
    public void welfareCatalog() { // J14
        FragmentActivity main = App.main();
        App.pass(500);
        TabLayout tabs = home(main).findViewById(R.id.tab_layout);
        // Four category tabs are expected with ads on; the review-mode test below expects three
        // titles with ads off.
        assertEquals(4, tabs.getTabCount());
        List<String> shown = App.texts(shownList(main));
        assertTrue(shown.contains("Dragon Knight skin") && shown.contains("皮肤礼包"));
        // Index 2 is the third tab. After the switch the list is looked up again, because
        // shownList returns the newly resumed fragment's list, not the earlier reference.
        tabs.getTabAt(2).select();
        App.pass(500);
        shown = App.texts(shownList(main));
        assertTrue(shown.contains("Wireless earphones") && shown.contains("保温杯"));
    }

    /** The list item (scrolled into view) of the product with this name, a second after the last click (FastClickUtil). */
    private static View item(RecyclerView list, String name) throws InterruptedException {
        // The real-time sleep spaces consecutive clicks at least a second apart, so the app's
        // fast-click guard does not swallow the next one.
        Thread.sleep(1000);
        // Matches on the adapter's data rather than on rendered text, so items off screen are
        // found too. The first exact name match wins, and a missing name fails the test with that
        // name as the message.
        List<Product> data = ((WelfareAdapter) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getName().equals(name)) {
                // Scrolling and then letting the app run gives the RecyclerView a chance to lay
                // out position i. findViewHolderForAdapterPosition gives null for a position that
                // is not laid out.
                list.scrollToPosition(i);
                App.pass(100);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError(name);
    }

    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        // Returns the first DialogFragment among App.dialogs that is an instance of type,
        // subclasses included, or null. The unchecked cast below rests on that isInstance check.
        for (DialogFragment d : App.dialogs(activity)) {
            if (type.isInstance(d)) return (T) d;
        }
        return null;
    }

    /** Sets the user's coins and activity points on the server and lets the app read them as it does at the start. */
    private static User balance(long coins, int activity) {
        // This User is the server's record for the logged-in token, so writing its fields changes
        // what later requests answer. It is returned so tests can check side effects on integral
        // and collects.
        User user = Backend.user(SpToken.getToken());
        user.integral = coins;
        user.activity = activity;
        // Both reloads pass empty callbacks, because only the models' re-fetch of the new balance
        // matters here. App.settle runs before returning so the reload has had its turn before the
        // caller clicks.
        ScoreModel.getInstance().getUserScoreInfo(RuntimeEnvironment.getApplication(), b -> { });
        ActiveModel.getInstance().getUserActivity(b -> { });
        App.settle();
        return user;
    }

    /**
     * Selects tab i of the home TabLayout and returns the list of the fragment that became
     * resumed. i is zero-based, so tab(main, 1) is the second category.
     */
    private static RecyclerView tab(FragmentActivity main, int i) {
        ((TabLayout) home(main).findViewById(R.id.tab_layout)).getTabAt(i).select();
        App.pass(500);
        return shownList(main);
    }

    @Test
    public void redeemItem() throws Exception { // J15
        FragmentActivity main = App.main();
        // With 1000 coins and 100 activity points, Star Mage skin goes through to the confirm
        // dialog. redeemGates uses 300 and 0 to reach the refusals instead.
        balance(1000, 100);
        App.click(item(tab(main, 1), "Star Mage skin"));
        Activity detail = App.next(main);
        assertTrue(detail instanceof ProductDetailActivity);
        assertTrue(App.texts(detail.getWindow().getDecorView()).contains("Star Mage skin"));
        // tv_play opens EnsureExchangeDialog. Confirming it must start SkinExchangeInfoActivity,
        // which is read from the detail activity's shadow as the next started intent.
        App.click(detail.findViewById(R.id.tv_play));
        EnsureExchangeDialog ensure = dialog((FragmentActivity) detail, EnsureExchangeDialog.class);
        App.click(ensure.getView(), R.id.tv_confirm);
        assertEquals(SkinExchangeInfoActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void redeemGates() throws Exception { // J15: activity gate, not enough coins, collect / uncollect
        FragmentActivity main = App.main();
        // With 300 coins and 0 activity points, Dragon Knight skin must open GetActiveDialog and
        // 皮肤礼包 must open the coin tip. Star Mage skin is only collected and uncollected.
        User user = balance(300, 0);
        RecyclerView list = tab(main, 1);
        App.click(item(list, "Dragon Knight skin").findViewById(R.id.tv_watch_video));
        assertTrue(dialog(main, GetActiveDialog.class) != null);
        // Each refusal dialog is dismissed before the next item is clicked, so only one dialog is
        // open at a time.
        dialog(main, GetActiveDialog.class).dismissAllowingStateLoss();
        App.click(item(list, "皮肤礼包").findViewById(R.id.tv_watch_video));
        assertTrue(App.texts(dialog(main, SimpleTipDialog.class).getView()).contains("金币不足，赶紧看广告赚金币吧"));
        dialog(main, SimpleTipDialog.class).dismissAllowingStateLoss();
        // 102 is the id the test expects for Star Mage skin. The first click must add it to the
        // server's collects and the second must remove it. Each click goes through item(), so the
        // one-second spacing applies.
        App.click(item(list, "Star Mage skin").findViewById(R.id.iv_collect));
        assertTrue(user.collects.contains(102));
        App.click(item(list, "Star Mage skin").findViewById(R.id.iv_collect));
        assertFalse(user.collects.contains(102));
    }

    @Test
    public void linkAndDownloadItems() throws Exception { // J15: toType 2 opens the link, toType 7 costs coins once, then opens its page
        FragmentActivity main = App.main();
        // Starting at 300 coins lets the one-time charge of the wallpaper item show as a drop to
        // 200, a cost of 100.
        User user = balance(300, 0);
        RecyclerView list = tab(main, 2);
        App.click(item(list, "Partner mall"));
        // The toType 2 item leaves the app with an ACTION_VIEW intent whose data URL ends in the
        // mall page path.
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().endsWith("/static/h5/mall.html"));
        App.click(item(list, "Wallpaper pack"));
        // The wallpaper confirmation is a plain Dialog rather than a DialogFragment, so it is
        // found through ShadowDialog. tv_sure accepts the charge.
        App.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals(200, user.integral);
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra(H5Activity.KEY_URL).endsWith("/static/h5/wallpaper.html"));
        // A second click must open the page without charging again: integral stays at 200 and the
        // intent goes straight to H5Activity.
        App.click(item(list, "Wallpaper pack"));
        assertEquals(200, user.integral);
        assertEquals(H5Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Pops the next intent the activity started, so each call consumes one, and returns its
     * component class name, or null if none was started.
     */
    private static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void homeFloats() throws Exception { // J16
        FragmentActivity main = App.main();
        View home = home(main);
        // Each float is checked by its target's class name string. started() consumes each intent,
        // so the next assertion only sees the intent from the next click.
        App.click(home, R.id.constraint_layout);
        assertEquals("com.pritania.core.zero_bidding.ZeroBiddingActivity", started(main));
        App.click(home, R.id.tv_marquee);
        assertEquals("com.pritania.activity.ExchangeDetailActivity", started(main));
        App.click(home, R.id.tv_draw_card);
        assertEquals("com.pritania.core.card_compose.activity.CardComposeActivity", started(main));
        // a running queue, pieces being collected and a critical-hit prize on the server: the floats show on return to home
        User user = Backend.user(SpToken.getToken());
        // Queue 9001 is for product 101 and ends an hour from now. The pieces of product 102 point
        // at this queue through queueId.
        User.Queue queue = new User.Queue();
        queue.id = 9001;
        queue.pid = 101;
        queue.type = 2;
        queue.end = System.currentTimeMillis() + 3600_000L;
        user.queues.add(queue);
        User.Pieces pieces = new User.Pieces();
        pieces.pid = 102;
        pieces.queueId = 9001;
        // When the home tab reads this, slightly less than three full days remain, and the
        // assertion below expects 2 days. So the shown count leaves out the partial day.
        pieces.expire = System.currentTimeMillis() + 3 * 86400_000L;
        user.pieces.put(102, pieces);
        user.hit = new HashMap<>(Map.of("id", 101, "name", "Dragon Knight skin", "img", "", "typeId", 2, "count", 1, "status", 1,
                "end", System.currentTimeMillis() + 3600_000L));
        ((MainActivity) main).switchPage(1);
        App.settle();
        ((MainActivity) main).switchPage(0);
        App.pass(1000);
        assertTrue(App.texts(home).contains("剩余天数:2天"));
        App.click(home, R.id.svga_puzzle_piece);
        assertEquals("com.pritania.activity.FragmentCompoundActivity", started(main));
        App.click(home, R.id.svga_go_draw);
        assertEquals("com.pritania.activity.RankingActivity", started(main));
        App.click(home, R.id.tv_prize_count_down);
        assertTrue(dialog(main, CriticalPrizeDialog.class) != null);
    }

    /**
     * Clicks the home search box and returns the SearchActivity it started. Both search tests
     * begin here from App.main().
     */
    private static SearchActivity openSearch() {
        FragmentActivity main = App.main();
        App.click(home(main), R.id.fl_search1);
        return (SearchActivity) App.next(main);
    }

    @Test
    public void search() { // J17
        SearchActivity search = openSearch();
        ViewGroup hot = search.findViewById(R.id.hot_flow_layout);
        // Hot keywords must appear in this exact order. Clicking the first one runs a search, and
        // its keyword becomes the only history entry.
        assertEquals(List.of("skin", "皮肤", "earphones"), App.texts(hot));
        App.click(hot.getChildAt(0).findViewById(R.id.tv_tag_text));
        RecyclerView results = search.findViewById(R.id.recycler_view);
        App.pass(100);
        assertTrue(App.texts(results).containsAll(List.of("Dragon Knight skin", "Star Mage skin")));
        assertEquals(List.of("skin"), App.texts(search.findViewById(R.id.search_history_flow_layout)));
    }

    @Test
    public void searchHistoryAndEmptyKeyword() throws Exception { // J17: empty keyword refused, history kept (newest first) and cleared
        SearchActivity search = openSearch();
        // An empty keyword only raises a toast and adds no history, so the history block stays
        // GONE.
        App.click(search.findViewById(R.id.tv_search));
        assertEquals("请输入想要搜索的福利", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.cl_history_layout).getVisibility());
        ((EditText) search.findViewById(R.id.et_search)).setText("杯");
        // The real-time sleep before each search click keeps the fast-click guard from dropping
        // it.
        Thread.sleep(1000);
        App.click(search.findViewById(R.id.tv_search));
        assertTrue(App.texts(search.findViewById(R.id.recycler_view)).contains("保温杯"));
        ((EditText) search.findViewById(R.id.et_search)).setText("nothing like this");
        Thread.sleep(1000);
        App.click(search.findViewById(R.id.tv_search));
        assertEquals("没搜到相关福利，要不换个姿势再试试看~", ShadowToast.getTextOfLatestToast());
        // History is newest first, and a keyword that found nothing is still recorded, ahead of
        // the earlier one.
        assertEquals(List.of("nothing like this", "杯"), App.texts(search.findViewById(R.id.search_history_flow_layout)));
        // Clearing the history hides the whole history block again.
        App.click(search.findViewById(R.id.iv_search_history_delete));
        assertEquals(View.GONE, search.findViewById(R.id.cl_history_layout).getVisibility());
    }

    @Test
    public void exchangeShowcase() { // J18
        FragmentActivity main = App.main();
        View home = home(main);
        ((AppBarLayout) home.findViewById(R.id.app_bar)).setExpanded(false, false);
        App.pass(100);
        App.click(home, R.id.tv_marquee);
        Activity showcase = App.next(main);
        App.pass(100);
        List<String> texts = App.texts(showcase.getWindow().getDecorView());
        assertTrue(texts.containsAll(List.of("热门晒单", "Lily", "Got my skin in two days!")));
        // The showcase list must hold exactly two entries from the server.
        assertEquals(2, ((ExchangeDetailAdapter) ((RecyclerView) showcase.findViewById(R.id.rv_exchange_detail)).getAdapter()).getData().size());
        RecyclerView pictures = showcase.findViewById(R.id.rv_exchange_detail_picture);
        // Clicking the picture at position 1 opens the photo viewer on that picture. Its pager
        // must hold both pictures and start at index 1.
        App.click(pictures.findViewHolderForAdapterPosition(1).itemView);
        Activity photos = App.next(showcase);
        ViewPager pager = photos.findViewById(R.id.vp_show);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void reviewModeHidesGameCategories() { // J14: with ads off (the store-review mode) game categories are not listed
        App.main();
        IndexViewModel model = new IndexViewModel();
        // OPEN_AD is static and shared by the whole run, so it is restored in finally even if the
        // request throws. The request and settle run while it is false, because that is when the
        // category list is produced.
        AdConfig.OPEN_AD = false;
        try {
            // A new IndexViewModel gets the same appId parameter the app sends, so its result
            // LiveData holds only this call's categories.
            model.getWelfareType(new HashMap<>(Map.of("appId", ConfigManager.getInstance().getPLATFORM_ID())));
            App.settle();
        } finally {
            AdConfig.OPEN_AD = true;
        }
        List<String> titles = new ArrayList<>();
        // Three titles are expected here, against four tabs in welfareCatalog with ads on.
        for (Type type : model.getWelfareTypeResult().getValue()) titles.add(type.getTitle());
        assertEquals(List.of("精选", "皮肤", "周边好物"), titles);
    }
}
