package com.pritania.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritania.core.user.FindBackAccountActivity;
import com.pritania.core.user.UserInfoActivity;
import com.pritania.core.user.dialog.BindingAlertDialog;
import com.pritania.core.user.dialog.BindingDialog;
import com.pritania.core.user.dialog.BindingReplaceDialog;
import com.sw.basiclib.utils.MD5;

import com.pritania.App;
import com.pritania.AppTestRunner;
import com.pritania.R;
import com.pritania.cache.token.SpToken;
import com.pritania.core.login.LoginActivity;
import com.pritania.core.login.LoginDisclaimerDialog;
import com.sw.basiclib.cache.user.SpUser;
import com.sw.basiclib.enums.LoginPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import com.pritania.plugs.channel.ChannelPlug;
import com.sw.basiclib.utils.ChannelHelper;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;
import standin.User;

/** Login, account and settings jobs, from the Mine tab's settings entry. */
@RunWith(AppTestRunner.class)
public class AccountTest {

    /** The app from its launcher, then Mine → settings. */
    private static SettingActivity settings() {
        MainActivity main = MainShellTest.main();
        main.mTabLayout.getTabAt(3).select();
        App.settle();
        App.click(main.findViewById(R.id.iv_setting));
        return (SettingActivity) App.next(main);
    }

    /** A click a second after the last one (FastClickUtil drops a second click on one view within a second of real time). */
    private static void tap(android.view.View view) {
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        App.click(view);
    }

    // J9: settings → switch login → LoginActivity; QQ with the box unticked asks LoginDisclaimerDialog first, then logs in;
    // a token the server no longer knows is renewed by logging in again with the uid it answered (the same account)
    @Test
    public void qqLogin() {
        SettingActivity settings = settings();
        App.click(settings.findViewById(R.id.tv_switch_login));
        LoginActivity login = (LoginActivity) App.next(settings);
        assertTrue(((android.view.ViewGroup) login.findViewById(R.id.fl_ad)).getChildCount() > 0); // J52 banner
        App.click(login.findViewById(R.id.iv_qq));
        LoginDisclaimerDialog dialog = (LoginDisclaimerDialog) App.dialogs(login).get(0);
        App.click(dialog.getDialog().getWindow().getDecorView(), R.id.tv_agree);
        App.pass(1000);
        assertEquals(LoginPlatform.QQ, SpUser.getUserInfo().getLoginPlatform());
        assertEquals(2, Backend.user(SpToken.getToken()).loginType);
        assertTrue(settings.isFinishing());
        User qq = Backend.user(SpToken.getToken());
        qq.integral = 777;
        qq.token = null; // the server forgets the login: the next call answers "token失效" and TokenInterceptor logs in again
        com.pritania.model.ScoreModel.getInstance().getUserScoreInfo(null);
        App.pass(1000);
        assertEquals(qq, Backend.user(SpToken.getToken())); // the same account, its coins kept
        assertEquals(777, com.pritania.cache.score.SpScore.getScore(), 0);
    }

    // J12: BindPhoneActivity (reached from nothing) refuses a wrong number, binds a right one (the user stays logged in) and answers 33
    @Test
    public void bindPhone() {
        Activity main = MainShellTest.main();
        BindPhoneActivity bind = (BindPhoneActivity) App.start(new Intent(main, BindPhoneActivity.class));
        EditText phone = bind.findViewById(R.id.et_phone);
        phone.setText("12345");
        App.click(bind.findViewById(R.id.btn_bind));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13800138000");
        tap(bind.findViewById(R.id.btn_bind));
        assertEquals("13800138000", Backend.user(SpToken.getToken()).telephone);
        assertEquals(33, shadowOf(bind).getResultCode());
        assertEquals("13800138000", SpUser.getUserInfo().getPhone()); // saved on the user info, still logged in
        assertEquals(Backend.user(SpToken.getToken()).uid, SpUser.getUserInfo().getUid());
    }

    // J13: settings → log out → confirm: the user is logged out here (OPEN_NORMAL_OUGOUT off) and the entry hides
    @Test
    public void logout() {
        SettingActivity settings = settings();
        App.click(settings.findViewById(R.id.tv_logout));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.settle();
        assertFalse(SpUser.checkLogin());
        assertEquals(android.view.View.GONE, settings.findViewById(R.id.tv_logout).getVisibility());
    }

    // J49 + J50: settings' agreement and privacy policy open H5Activity with their pages (the privacy one on the app's host:
    // the stand-in serves it); the logo's 10th tap shows the channel; H5 pages load KEY_URL
    @Test
    public void settingsPagesAndH5() throws java.io.IOException {
        SettingActivity settings = settings();
        App.click(settings.findViewById(R.id.tv_user_agreement));
        Intent h5 = shadowOf(settings).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertTrue(h5.getStringExtra(H5Activity.KEY_URL).endsWith("/static/html/mzsm.html"));
        App.click(settings.findViewById(R.id.tv_privacy_policy));
        String page = shadowOf(settings).getNextStartedActivity().getStringExtra(H5Activity.KEY_URL);
        assertEquals(System.getProperty("app.host") + "/static/html/yszc.html", page);
        assertTrue(new String(new java.net.URL(page).openStream().readAllBytes()).startsWith("<html>"));
        for (int i = 0; i < 10; i++) tap(settings.findViewById(R.id.iv_app_logo));
        assertEquals(ChannelPlug.getChannel(settings) + " " + ChannelHelper.getSubChannel(settings), ShadowToast.getTextOfLatestToast());
        for (Class<?> type : new Class<?>[]{H5Activity.class, NoX5H5Activity.class}) {
            Activity a = App.start(new Intent(settings, type).putExtra(H5Activity.KEY_URL, page));
            android.view.View web = a.findViewById(R.id.webview);
            assertEquals(page, web instanceof WebView ? shadowOf((WebView) web).getLastLoadedUrl() : ((com.tencent.smtt.sdk.WebView) web).getUrl());
        }
    }

    /** Mine → head → UserInfoActivity, as a tourist ("未绑定"). */
    private static UserInfoActivity userInfo() {
        MainActivity main = MainShellTest.main();
        main.mTabLayout.getTabAt(3).select();
        App.settle();
        App.click(main.findViewById(R.id.iv_head));
        UserInfoActivity info = (UserInfoActivity) App.next(main);
        assertTrue(App.texts(info.getWindow().getDecorView()).contains("未绑定"));
        return info;
    }

    // J10: UserInfoActivity's QQ entry (GONE in this build: ConfigManager has no QQ app id) → BindingDialog refuses an
    // unticked box, then Umeng's QQ sign-in; the QQ account has data → BindingReplaceDialog; keeping this account's data
    // → migrateAccount → this account logs in by QQ and shows it
    @Test
    public void bindQqKeepingThisAccount() throws Exception {
        MainShellTest.post("app/appLogin", "type=2&wxId=test_qq_user&name=QQ", ""); // the QQ account exists, with its coins
        UserInfoActivity info = userInfo();
        User me = Backend.user(SpToken.getToken());
        App.click(info.findViewById(R.id.cl_binding_qq));
        View bind = MainShellTest.dialog(info, BindingDialog.class);
        App.click(bind, R.id.tv_confirm);
        assertEquals("请先阅读并同意《用户协议》《隐私政策》", ShadowToast.getTextOfLatestToast());
        App.click(bind, R.id.cb_agree_binding);
        tap(bind.findViewById(R.id.tv_confirm));
        View replace = MainShellTest.dialog(info, BindingReplaceDialog.class);
        App.click(replace, R.id.cl_now_account);
        App.click(replace, R.id.cb_agree_binding);
        assertEquals("绑定并覆盖", ((TextView) replace.findViewById(R.id.tv_confirm)).getText().toString());
        tap(replace.findViewById(R.id.tv_confirm));
        assertEquals(me.token, SpToken.getToken());
        assertEquals("test_qq_user", me.wxId);
        assertEquals("QQ", ((TextView) info.findViewById(R.id.tv_binding_status)).getText().toString());
    }

    // J11: UserInfoActivity → 找回账号 → lookup lists this phone's two earlier tourist accounts; confirming with none chosen
    // is refused; the chosen one logs in ("找回成功") and UserInfoActivity offers binding it (BindingAlertDialog → QQ)
    @Test
    public void findBackAccount() throws Exception {
        String imei = "86" + System.nanoTime();
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
        for (String name : new String[]{"Old1", "Old2"}) {
            MainShellTest.post("app/appLogin", "type=3&wxId=" + name + imei + "&name=" + name + "&imgUrl=x&imei=" + MD5.getMd5(imei), "");
        }
        UserInfoActivity info = userInfo();
        App.click(info.findViewById(R.id.tv_find_back_account));
        FindBackAccountActivity find = (FindBackAccountActivity) App.next(info);
        App.click(find.findViewById(R.id.tv_start_find_back));
        App.pass(5000);
        RecyclerView list = find.findViewById(R.id.rv_find_back);
        assertEquals(View.VISIBLE, find.findViewById(R.id.cl_find_back_list).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        App.click(find.findViewById(R.id.tv_confirm_find_back));
        assertEquals("请选择一个找回", ShadowToast.getTextOfLatestToast());
        list.measure(0, 0);
        list.layout(0, 0, 720, 1000);
        App.click(list.getChildAt(1), R.id.cl_account);
        String chosen = App.texts(list.getChildAt(1)).get(0);
        tap(find.findViewById(R.id.tv_confirm_find_back));
        assertEquals(chosen, Backend.user(SpToken.getToken()).name);
        assertTrue(find.isFinishing());
        tap(MainShellTest.dialog(info, BindingAlertDialog.class).findViewById(R.id.tv_confirm)); // QQ is the default
        assertTrue(App.texts(MainShellTest.dialog(info, BindingDialog.class)).get(0).startsWith("绑定QQ后，游客" + chosen));
    }

    // J10: a rotation during the binding: the dialog, rebuilt without the account it was handed, closes itself
    @Test
    public void bindingDialogsCloseOnRotation() throws Exception {
        MainShellTest.post("app/appLogin", "type=2&wxId=test_qq_user&name=QQ", "");
        UserInfoActivity info = userInfo();
        App.click(info.findViewById(R.id.cl_binding_qq));
        MainShellTest.dialog(info, BindingDialog.class);
        assertTrue(App.dialogs(App.rotate(info)).isEmpty());
    }

    // J10 branch: a WeChat account without data → migrateAccount at once (no BindingReplaceDialog) → "绑定成功"
    @Test
    public void bindWechatWithoutDataMigratesAtOnce() throws Exception {
        String token = MainShellTest.post("app/appLogin", "type=1&wxId=test_wechat_user&name=WX", "")
                .replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        Backend.user(token).wxId = null; // no account holds this WeChat identity any more
        UserInfoActivity info = userInfo();
        User me = Backend.user(SpToken.getToken());
        App.click(info.findViewById(R.id.cl_binding_wx)); // GONE in this build too (no WeChat app id)
        View bind = MainShellTest.dialog(info, BindingDialog.class);
        App.click(bind, R.id.cb_agree_binding);
        tap(bind.findViewById(R.id.tv_confirm));
        assertTrue(App.dialogs(info).stream().noneMatch(d -> d instanceof BindingReplaceDialog));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(me.token, SpToken.getToken());
        assertEquals(1, me.loginType);
        assertEquals("微信", ((TextView) info.findViewById(R.id.tv_binding_status)).getText().toString());
    }
}
