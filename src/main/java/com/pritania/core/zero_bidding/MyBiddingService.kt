/*
 * Polls two bidding endpoints on a repeating alarm and shows result dialogs over whichever
 * activity is in front. Each start runs onStartCommand, which launches a main-thread coroutine.
 * That coroutine may fetch the won list and then always fetches the outbid list, storing each list
 * in its LiveData field and posting a message to handler. handler reads the stored value back and
 * picks a single-item or multi-item dialog. onStartCommand then sets an exact alarm for
 * AlarmReceive, which starts the service again; isShowSuccess and isGetSuccess carry the
 * polling-window state between these calls.
 */
package com.pritania.core.zero_bidding

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.SystemClock

import androidx.lifecycle.MutableLiveData

import com.pritania.MyApplication
import com.pritania.cache.token.SpToken
import com.pritania.core.zero_bidding.dialog.ZeroBiddingFailureMoreDialog
import com.pritania.core.zero_bidding.entity.OutBiddingInfo
import com.pritania.core.zero_bidding.entity.ZeroBiddingSuccess
import com.pritania.util.DialogUtil
import com.pritania.util.RetrofitUtils
import com.sw.basiclib.utils.DateUtil

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 零元竞拍脚本
 */
class MyBiddingService : Service() {

    /**
     * 是否已经获取成功中标的数据;
     */
    var isGetSuccess = false

    /**
     * 是否应该执行拉去成功中标的数据
     */
    var isShowSuccess = false

    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * creating the service, which for a Service is the main thread; message 1 means the outbid
     * list is ready and message 2 the won list.
     */
    @SuppressLint("HandlerLeak")
    val handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            val binkActivity: String =
                MyApplication.getActivityLifecycleHelper().currentActivity.localClassName
            // No dialog is shown while the ranking screen is in front; the fetched list stays in
            // its LiveData field until the next fetch overwrites it.
            if (binkActivity == "com.pritania.activity.RankingActivity") {
                return
            }
            if (msg?.what == 1) {
                val data = outBiddingInfoResult.value
                if (data == null) return
                // A one-item list gets the single dialog; any other size, including an empty list,
                // goes to the multi-item dialog.
                if (data.size == 1) {
                    val bean = data[0]
                    DialogUtil.showZeroBiddingFailureDialog(
                        MyApplication.getActivityLifecycleHelper().currentActivity, bean
                    )
                } else {
                    DialogUtil.showZeroBiddingFailureMoreDialog(
                        MyApplication.getActivityLifecycleHelper().currentActivity, data,
                        object : ZeroBiddingFailureMoreDialog.Listener {
                            override fun onConfirm() {

                            }

                            override fun onCancel() {

                            }
                        })
                }
            } else if (msg?.what == 2) {
                val bean = successBiddingResult.value
                if (bean == null) return
                if (bean.size == 1) {
                    val info = bean[0]
                    // endTime is the creation time plus 24 * 60 * 60 * 1000 = 86,400,000 ms, so an
                    // item created at noon ends at noon the next day.
                    info.endTime = DateUtil.stringToTimeMillis(info.createDate) + 24 * 60 * 60 * 1000
                    DialogUtil.showZeroBiddingSuccessDialog(
                        MyApplication.getActivityLifecycleHelper().currentActivity,
                        bean[0]
                    )
                } else {
                    bean.forEach {
                        it.endTime = DateUtil.stringToTimeMillis(it.createDate) + 24 * 60 * 60 * 1000
                    }
                    DialogUtil.showZeroBiddingSuccessMoreDialog(
                        MyApplication.getActivityLifecycleHelper().currentActivity,
                        bean
                    )
                }
            }
        }
    }

    /**
     * 中标失败的数据;
     */
    var outBiddingInfoResult =
        MutableLiveData<List<OutBiddingInfo.OutBiddingInfoBean>>()

    /**
     * 中标成功的数据;
     */
    var successBiddingResult =
        MutableLiveData<List<ZeroBiddingSuccess.ZeroBiddingSuccessBean>>()
    override fun onBind(p0: Intent?): IBinder? {
        return null
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Dispatchers.Main posts this block instead of running it inline, so it runs after the
        // alarm code below and sees the isShowSuccess value set during this same start.
        CoroutineScope(Dispatchers.Main).launch {
            if (isShowSuccess) {
                try {
                    val api = RetrofitUtils.getService(
                        ZeroBiddingService::class.java
                    )
                    val token = SpToken.getToken()
                    val result = api.getBiddingSuccess(token)
                    if (result != null && result.resultCode == 1 && result.resultBody != null) {
                        successBiddingResult.value = (result.resultBody as ZeroBiddingSuccess).list
                        val message = Message.obtain()
                        message.what = 2
                        handler.sendMessage(message)
                        // With this set, the next start inside a window takes the two-minute
                        // branch below, which also clears both flags.
                        isGetSuccess = true
                    } else {
                        successBiddingResult.value = null
                    }
                } catch (e: Exception) {
                }
            }
            try {
                val api = RetrofitUtils.getService(
                    ZeroBiddingService::class.java
                )
                val token = SpToken.getToken()
                val result = api.getOutBiddingInfo(token)
                if (result != null && result.resultCode == 1 && result.resultBody != null) {
                    outBiddingInfoResult.value = (result.resultBody as OutBiddingInfo).list
                    val message = Message.obtain()
                    message.what = 1
                    handler.sendMessage(message)
                } else {
                    outBiddingInfoResult.value = null
                }
            } catch (e: Exception) {
                outBiddingInfoResult.value = null
            }

        }

        val manager = getSystemService(ALARM_SERVICE) as AlarmManager
        val calendar = Calendar.getInstance()
        val hours = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        // Inside a window, and until the won list has been fetched, the service polls every
        // minute; otherwise it polls every two minutes. For example, at 15:59 with nothing
        // fetched, isShowSuccess becomes true and the next alarm fires 60,000 ms later.
        val triggerAtTime: Long = if (checkTime(hours, minute) && !isGetSuccess) { //拉去成功中标的数据 1分钟 同时也要非常耗性能;所以拉去时间可以缩短
            isShowSuccess = true
            /**
             * 7:58-8:02
             * 15:58-16:02
             * 23:58-0:02
             */
            SystemClock.elapsedRealtime() + 1 * 60 * 1000
        } else {
            isShowSuccess = false
            isGetSuccess = false
            SystemClock.elapsedRealtime() + 2 * 60 * 1000
        }
        // The PendingIntent uses the same request code and intent every time, so each call
        // replaces the alarm set before instead of adding another; ELAPSED_REALTIME_WAKEUP wakes
        // the device when it fires.
        manager.setExact(
            AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime,
            PendingIntent.getBroadcast(this, 0, Intent(this, AlarmReceive::class.java), 0)
        )
        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * 一直循环;需要指定时间才运行
     */
    private fun checkTime(hours: Int, minute: Int): Boolean {
        //7-15-23
        return (hours == 7 && minute > 57
                || hours == 8 && minute < 3 || hours == 15 && minute > 57
                || hours == 16 && minute < 3 || hours == 23 && minute > 57
                || hours == 0 && minute < 3)
    }
}
