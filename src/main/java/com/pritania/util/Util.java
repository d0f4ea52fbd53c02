/*
 * Independent static helpers with no shared state, covering view, keyboard and clipboard chores,
 * text parsing and building, a resource lookup and a short RxJava countdown. Each method can be
 * called on its own. The countdown is the one method that moves its view updates onto the main
 * thread itself.
 */
package com.pritania.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.pritania.R;
import com.pritania.config.ConfigManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class Util {

    /**
     * applyDimension scales by the display density, and the cast truncates: 3 dp at density 2.75
     * is 8.25, returned as 8.
     */
    public static int dpToPx(Resources resources, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, resources.getDisplayMetrics());
    }

    /**
     * 从剪贴板中获取内容
     */
    public static String getCopy(Context context) {
        String resultString = null;
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first clip item is read; an empty clipboard or an item without text leaves the
        // result null.
        ClipData mClipData = cm.getPrimaryClip();
        if (mClipData != null && mClipData.getItemCount() > 0) {
            ClipData.Item item = mClipData.getItemAt(0);
            CharSequence text = item.getText();
            if (text != null) {
                resultString = text.toString();
            }
        }
        return resultString;
    }

    /**
     * Returns the index just after the cha-th occurrence of it, or -1 if there are fewer
     * occurrences. For "a,b,c" with cha 2 and ',', the commas sit at 1 and 3, so 4 is returned.
     * Because the count is checked after every character, cha 0 returns 1 unless the first
     * character matches.
     */
    public static int getPosition(String str, int cha, char it) {
        char[] chars = str.toCharArray();
        int result = -1;
        int num = 0;
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == it) {
                num++;
            }
            if (num == cha) {
                result = i + 1;
                break;
            }
        }
        return result;
    }

    public static int string2Int(String numberStr) {
        // Null or empty text returns 0 without attempting a parse.
        if(TextUtils.isEmpty(numberStr)) {
            return 0;
        }
        int resultNumber = 0;
        // Unparsable text such as "12a", or a value beyond the int range, also yields 0; the error
        // is only printed.
        try {
            resultNumber = Integer.parseInt(numberStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return resultNumber;
    }

    public static <V> boolean isEmpty(List<V> mData){
        return mData == null || mData.size() == 0;
    }

    public static String getHelpStr(int test) {
        // Builds share text with test placed between asterisks and ConfigManager's getFIR_URL
        // value on the final line.
        String resultStr = "我马上就要免费获得好礼了，快来帮我助力一下！\n" +
                "你也可以拿到~*"
                + test + "*\n" +
                "1.长按-复制这段话\n" +
                "2.点下面的链接下载安装app，然后打开就行了！"
                + "\n"
                + ConfigManager.getInstance().getFIR_URL();
        return resultStr;
    }

    public static void setCountTimeTypeface(AssetManager assertManager, TextView tvTime) {
        // A missing view is ignored, so no font asset is loaded.
        if(tvTime == null) {
            return;
        }
        tvTime.setTypeface(Typeface.createFromAsset(assertManager, "fonts/count_time.ttf"));
    }

    public static Disposable setTextViewCountDown(TextView tv, String text) {
        if(tv == null) {
            return null;
        }
        // Emits 0 to 3, the first immediately and then once a second, so the view shows 3s, 2s, 1s
        // and 0s, and then the given text on completion. Disposing the returned Disposable stops
        // it early; a null view returns null.
        return Flowable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    tv.setText((3 - aLong) + "s");
                }).doOnComplete(() -> {
                    tv.setText(text);
                }).subscribe();
    }

    /**
     * Hides the soft keyboard for the window that holds v; flag 0 adds no extra conditions.
     */
    public static void hintKeyBoards(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public static int getDrawResultPuzzleImageId(int witchItem) {
        // Values 1 to 9 select their own image; any other value keeps this initial puzzle_one.
        int resultImageId = R.mipmap.puzzle_one;
        switch (witchItem) {
            case 1:
                resultImageId = R.mipmap.puzzle_one;
                break;
            case 2:
                resultImageId = R.mipmap.puzzle_two;
                break;
            case 3:
                resultImageId = R.mipmap.puzzle_three;
                break;
            case 4:
                resultImageId = R.mipmap.puzzle_four;
                break;
            case 5:
                resultImageId = R.mipmap.puzzle_five;
                break;
            case 6:
                resultImageId = R.mipmap.puzzle_six;
                break;
            case 7:
                resultImageId = R.mipmap.puzzle_seven;
                break;
            case 8:
                resultImageId = R.mipmap.puzzle_eight;
                break;
            case 9:
                resultImageId = R.mipmap.puzzle_nine;
                break;
            default:
                break;
        }
        return resultImageId;
    }
}
