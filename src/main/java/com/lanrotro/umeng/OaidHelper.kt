/*
 * Caches the device OAID that the Umeng SDK returns through a listener.
 */
package com.lanrotro.umeng

import android.content.Context
import android.text.TextUtils
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener
import kotlin.jvm.JvmStatic

/**
 * @Des oaid 获取
 */
object OaidHelper {

	var mOaid: String = ""

	@JvmStatic
	fun getOaid(context: Context): String {
		try {
			// Each call returns whatever mOaid holds at that moment. It stays empty until the
			// listener has delivered a non-empty OAID, and another lookup starts on each call
			// while it is empty.
			if (TextUtils.isEmpty(mOaid)) {
				UMConfigure.getOaid(context, object : OnGetOaidListener {
					override fun onGetOaid(oaid: String?) {
						if (oaid != null && !TextUtils.isEmpty(oaid)) {
							mOaid = oaid
						}
					}
				})
			}
		} catch (e: Exception) {
		}
		return mOaid
	}
}
