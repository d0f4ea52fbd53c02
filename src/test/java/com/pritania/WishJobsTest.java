/*
 * Runs the Mine, game and home tabs' secondary screens (wish list, customer service, feedback,
 * card share, invitations and picture detail) from a real launch. It checks results both on screen
 * and in the server's user record. `main` launches to a chosen tab, and `user` reads the current
 * account from `Backend` through the saved token. `post` and `otherUser` change server data
 * directly over HTTP to set up other accounts. Repeated clicks on one view go through
 * `clickAgain`, because the app drops a second click on the same view id within one second.
 */
package com.pritania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pritania.activity.MainActivity;
import com.pritania.activity.MainShellTest;
import com.pritania.activity.PictureDetailActivity;
import com.pritania.activity.ShareActivity;
import com.pritania.entity.Picture;
import com.google.gson.Gson;
import com.pritania.cache.token.SpToken;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;
import standin.User;

/** Wish list, customer service, feedback, share and invite, picture detail: started from the app's launcher. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // tall enough for the plain layouts' lists to show their rows
public class WishJobsTest {

    /** The launcher up to MainActivity (first run: the disclaimer agreed), on the given tab. */
    private static Activity main(int tab) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the coin sound plays
        // Launches to MainActivity with the disclaimer already agreed; tab indexes follow the four
        // labels, so 0 is home, 1 is games and 3 is Mine.
        Activity main = App.main();
        tabs(root(main)).getTabAt(tab).select();
        App.settle();
        return main;
    }

    /** MainActivity's own four tabs (the home tab has a TabLayout of the same id inside it). */
    private static TabLayout tabs(View view) {
        // Searches depth-first and returns the first `TabLayout` with exactly four tabs; the home
        // tab's inner `TabLayout` shares the id but has a different tab count.
        if (view instanceof TabLayout && ((TabLayout) view).getTabCount() == 4) return (TabLayout) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TabLayout found = tabs(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static User user() {
        // The server's own record for the token the app saved, so assertions see what the requests
        // actually changed.
        return Backend.user(SpToken.getToken());
    }

    /** Another user of the server (a tourist login of another device), as the server keeps it. */
    private static User otherUser(String name) {
        // A random `wxId` makes each call create a fresh account instead of logging back into an
        // earlier one. The new account is then read as the last entry of `Backend.users()`.
        post("app/appLogin", null, "type=3&name=" + name + "&wxId=" + UUID.randomUUID());
        List<User> users = Backend.users();
        return users.get(users.size() - 1);
    }

    /**
     * Sends a URL-encoded form POST to `app.host` and returns the response body decoded as UTF-8.
     * The `token` header is sent only when a token is given, so a null token posts as a logged-out
     * client. Any `IOException` fails the test as an `IllegalStateException`.
     */
    private static String post(String path, String token, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.host") + "/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) c.setRequestProperty("token", token);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks a view again after the app's fast-click guard (1 s per view id) has passed. */
    private static void clickAgain(View root, int id) {
        // 1100 ms clears the 1 s guard with margin. On interrupt, the flag is restored and the
        // click still goes ahead.
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        App.click(root, id);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    // J37
    @Test
    public void wishListFromMine() {
        Activity main = main(3);
        App.click(root(main), R.id.rl_wish_list);
        Activity edit = App.next(main);
        // Confirming an empty wish is refused with a toast and nothing reaches the server, as the
        // zero count shows.
        App.click(root(edit), R.id.rl_confirm);
        assertEquals("请输入愿望清单内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, user().wishes.size());
        type(edit, R.id.et_content, "Dragon Knight gold skin");
        // The same confirm button was clicked moments ago, so it must wait out the guard or the
        // click would be dropped.
        clickAgain(root(edit), R.id.rl_confirm);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_success).getVisibility());
        // Continuing returns the page to a fresh entry on the same activity, so the second wish
        // goes through the same field and button.
        App.click(root(edit), R.id.tv_continue);
        type(edit, R.id.et_content, "A desk lamp");
        clickAgain(root(edit), R.id.rl_confirm);
        assertEquals(2, user().wishes.size());
        App.click(root(edit), R.id.tv_see_wish_list);
        Activity list = App.next(edit);
        RecyclerView rv = list.findViewById(R.id.rv_wish_list);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(App.texts(rv).toString(), App.texts(rv).contains("Dragon Knight gold skin"));
        // Position 0 opens "A desk lamp", the later wish, so the list shows the newest wish first.
        App.click(rv.findViewHolderForAdapterPosition(0).itemView);
        Activity info = App.next(list);
        assertTrue(App.texts(root(info)).toString(), App.texts(root(info)).containsAll(List.of("A desk lamp", "愿望送达")));
        App.click(root(info), R.id.tv_rule);
        assertEquals("刷新教程", App.texts(root(App.next(info))).get(0));
        long coins = user().integral;
        clickAgain(root(main), R.id.rl_wish_list); // today's wish made: the wish task pays coins
        assertTrue(user().integral > coins);
    }

    // J39
    @Test
    public void customerServiceFromMine() {
        Activity main = main(3);
        App.click(root(main), R.id.iv_call_service);
        // Calling customer service first asks for confirmation in a dialog; only its confirm
        // button opens the service screen.
        App.click(App.dialogs((FragmentActivity) main).get(0).getDialog().getWindow().getDecorView(), R.id.tv_confirm);
        Activity service = App.next(main);
        type(service, R.id.et_customer_content, "My skin has not arrived");
        type(service, R.id.et_phone, "13800138000");
        App.click(root(service), R.id.tv_customer_send);
        // Sending without a question type is refused. The chosen type then shows as the first text
        // of the message row.
        assertEquals("请选择反馈问题类型", ShadowToast.getTextOfLatestToast());
        App.click(root(service), R.id.tv_customer_type_6);
        clickAgain(root(service), R.id.tv_customer_send);
        // One message reaches the server. The app then moves on by itself to the record screen
        // that `App.next` picks up.
        assertEquals(1, user().messages.size());
        Activity record = App.next(service);
        App.click(root(record), R.id.tv_customer_show_record);
        Activity messages = App.next(record);
        RecyclerView rv = messages.findViewById(R.id.rv_customer_message);
        // The first three texts of the first row are the type, the reply status and the sent
        // content, in that order.
        assertEquals( List.of("发货问题", "已回复", "My skin has not arrived"), App.texts(rv).subList(0, 3));
        App.click(rv.findViewHolderForAdapterPosition(0).itemView);
        Activity reply = App.next(messages);
        type(reply, R.id.et_customer_reply_send, "Thanks, order 1001");
        App.click(root(reply), R.id.tv_customer_reply_send);
        RecyclerView talk = reply.findViewById(R.id.rv_customer_reply);
        // Sending a reply adds to the conversation list, which then holds three items including
        // the new text.
        assertEquals(3, talk.getAdapter().getItemCount());
        assertTrue(App.texts(talk).toString(), App.texts(talk).contains("Thanks, order 1001"));
    }

    // J40
    @Test
    public void feedbackFromMine() {
        Activity main = main(3);
        App.click(root(main), R.id.iv_feedback);
        Activity feedback = App.next(main);
        App.click(root(feedback), R.id.tv_ok);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_content, "More skins & heroes please");
        type(feedback, R.id.et_phone, "13800138000");
        clickAgain(root(feedback), R.id.tv_ok);
        assertEquals("反馈成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("More skins & heroes please"), user().feedbacks);
        // A successful submission closes the feedback screen after its success toast.
        assertTrue(feedback.isFinishing());
    }

    // J46
    @Test
    public void shareFromCardCollect() {
        Activity main = main(1);
        App.click(root(main), R.id.shijie_jika);
        Activity cards = App.next(main);
        RecyclerView prizes = cards.findViewById(R.id.recyclerView);
        // The first prize row's collect button picks that prize before `tv_select` confirms it.
        App.click(((RecyclerView) cards.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView, R.id.iv_card_collect);
        App.click(root(cards), R.id.tv_select); // the prize the pieces are collected for
        App.click(root(cards), R.id.ll_share);
        // One share completes the single-share task, and its button turns to claim.
        assertTrue(App.texts(root(cards)).containsAll(List.of("分享应用（1/1）", "去领取")));
        // A second tap on the same share entry claims the reward, which marks it claimed and opens
        // `GetCardDialog`.
        clickAgain(root(cards), R.id.ll_share);
        assertTrue(App.texts(root(cards)).contains("已领取"));
        assertTrue(App.dialogs((FragmentActivity) cards).get(0) instanceof com.pritania.dialog.GetCardDialog);
    }

    // J47 (the app opens ShareActivity only from the critical-hit prize dialog of the home tab: its float, 邀请好友)
    @Test
    public void invitePage() {
        Activity main = main(0);
        // Other users bind to this account with the code formed as "I" followed by its uid, which
        // is also the code the invite text must carry.
        String code = "I" + user().uid;
        for (String name : new String[]{"Tom", "Lucy"}) {
            post("app/invitedUser", otherUser(name).token, "invitedId=" + code);
        }
        post("app/addHitRecord", user().token, "pid=101"); // a critical-hit prize in progress: the float shows on return home
        ((MainActivity) main).switchPage(1);
        App.settle();
        ((MainActivity) main).switchPage(0);
        App.pass(1000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_prize_count_down).getVisibility());
        App.click(root(main), R.id.tv_prize_count_down);
        View prize = MainShellTest.dialog((FragmentActivity) main, com.pritania.dialog.CriticalPrizeDialog.class);
        assertTrue(App.texts(prize).contains("邀请好友（1/3）"));
        App.click(prize, R.id.tv_confirm);
        Activity share = App.next(main);
        assertTrue(share instanceof ShareActivity);
        // The share text carries the invite code wrapped in "&" on both sides.
        assertTrue(((TextView) share.findViewById(R.id.tv_share_content)).getText().toString().contains("&" + code + "&"));
        // The red point shows while there are invited friends not yet seen; opening and dismissing
        // the friend list hides it.
        assertEquals(View.VISIBLE, share.findViewById(R.id.iv_red_point).getVisibility());
        App.click(root(share), R.id.tv_my_friend);
        DialogFragment list = App.dialogs((FragmentActivity) share).get(0);
        RecyclerView rv = list.getDialog().findViewById(R.id.rv_list);
        // Both accounts invited above are listed.
        assertEquals(2, rv.getAdapter().getItemCount());
        list.dismiss();
        App.settle();
        assertEquals(View.GONE, share.findViewById(R.id.iv_red_point).getVisibility());
    }

    // J48
    @Test
    public void inviteCodeFromSetting() {
        Activity main = main(3);
        App.click(root(main), R.id.iv_setting);
        Activity setting = App.next(main);
        App.click(root(setting), R.id.tv_invite_code);
        View dialog = App.dialogs((FragmentActivity) setting).get(0).getDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_invite)).setText("I0");
        // "I0" matches no account, so the dialog stays open and shows the not-recognised tip.
        App.click(dialog, R.id.tv_confirm);
        assertEquals("没有识别到邀请码，请仔细填写", ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
        User inviter = otherUser("Amy");
        ((EditText) dialog.findViewById(R.id.et_invite)).setText("I" + inviter.uid);
        // The same confirm button was just clicked, so this waits out the guard. A known code
        // swaps the input for a dialog naming the inviter.
        clickAgain(dialog, R.id.tv_confirm);
        View info = App.dialogs((FragmentActivity) setting).get(0).getDialog().getWindow().getDecorView();
        assertTrue(App.texts(info).contains(inviter.name + "邀请您进入了APP"));
        clickAgain(info, R.id.tv_confirm);
        // Confirming binds the inviter, whose uid is saved on this user as `invitedBy`.
        assertEquals(inviter.uid, user().invitedBy);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Once bound, the entry shows an acknowledge-only dialog instead of the input.
        clickAgain(root(setting), R.id.tv_invite_code);
        info = App.dialogs((FragmentActivity) setting).get(0).getDialog().getWindow().getDecorView();
        assertTrue(App.texts(info).contains("我知道了"));
        assertTrue(App.dialogs(App.rotate(setting)).isEmpty()); // rebuilt without the inviter, the dialog closes itself
    }

    // J51 (nothing in the app opens the news detail: it is started as its Picture extra asks, share offered)
    @Test
    public void pictureDetailShare() {
        Activity main = main(0);
        // A minimal `Picture` with an empty image URL is enough for the detail screen to show the
        // title and body.
        Picture pic = new Gson().fromJson("{id:7,title:'Skin week',imgurl:'',text:'<p>New skins</p>'}", Picture.class);
        // `OPEN_SHARE` makes the detail screen offer a share action, shown as the right-hand title
        // button.
        Activity detail = App.start(new Intent(main, PictureDetailActivity.class).putExtra("picture", pic).putExtra("OPEN_SHARE", true));
        assertTrue(App.texts(root(detail)).containsAll(List.of("Skin week", "分享")));
        long coins = user().integral;
        // Sharing from the detail pays coins to the current user on the server.
        App.click(root(detail), R.id.tv_title_right);
        assertTrue(user().integral > coins);
    }
}
