// Stand-in for Umeng share (com.umeng.socialize), a WeChat sign-in/share service not rebuilt: WeChat's callback screen.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
