/*
 * Receives the alarm that MyBiddingService sets and starts that service again, catching any
 * exception thrown by the start.
 */
package com.pritania.core.zero_bidding

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AlarmReceive : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            val serviceIntent = Intent(context, MyBiddingService::class.java)
            context?.startService(serviceIntent)
        } catch (e: Exception) {
        }
    }

}
