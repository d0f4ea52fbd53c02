/*
 * TimerTask that scrolls a ListView by 2 pixels on each tick. run() executes on the Timer's
 * thread, so it only sends a message, and the handler performs the scroll on the thread it is
 * bound to.
 */
package com.pritania.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import java.util.TimerTask;

public class TimeTaskScroll extends TimerTask {

    /**
     * Built without a looper argument, so it binds to the looper of the thread that constructs
     * this task, and scrolling happens there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            listView.smoothScrollBy(2,0);
        }

    };
    private ListView listView;
    public TimeTaskScroll(Context mContext, ListView listView) {
        super();
        this.listView = listView;
    }

    @Override
    public void run() {
        Message message = handler.obtainMessage();
        handler.sendMessage(message);
    }
}
