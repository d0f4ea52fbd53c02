/*
 * Checks for a newer app version by sending the installed version code to the server. When the
 * reply reports a higher code and a non-empty download URL, it shows a tip dialog whose confirm
 * button opens that URL through ACTION_VIEW. Non-success replies and exceptions are dropped
 * without any message.
 */
package com.pritania.core.update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritania.dialog.SimpleTipDialog
import com.pritania.http.HttpAPI
import com.pritania.util.AppUtils
import com.pritania.util.DialogUtil
import com.pritania.util.RetrofitUtils
import com.sw.basiclib.http.Result
import kotlinx.coroutines.launch
import retrofit2.http.GET
import retrofit2.http.Query

interface UpdateService {
    @GET(HttpAPI.URL_GET_VERSION_INFO)
    suspend fun getVersionInfo(@Query("versionCode") versionCode: Int): Result<VersionInfo>?
}

//最新版本信息
class VersionInfo {
    /**
     * Defaults are zero and empty strings, so an empty url fails the update check below.
     */
    var versionCode = 0
    var versionName = ""
    var content = ""
    var url = ""
}

/**
 * 检查新版本：服务端版本号大于本地时提示下载
 */
class UpdateViewModel : ViewModel() {

    fun getVersionInfo(activity: Activity) {
        // Read before launching, so the reply is compared with the installed code. With local 12,
        // a server code of 13 shows the dialog and 12 does not.
        val versionCode = AppUtils.getVersionCode(activity)
        viewModelScope.launch {
            try {
                val result = RetrofitUtils.getService(UpdateService::class.java).getVersionInfo(versionCode)
                val info = result?.resultBody
                // isFinishing is checked after the request returns because the activity may have
                // closed while the call was pending.
                if (result?.resultCode == 1 && info != null && info.versionCode > versionCode
                    && info.url.isNotEmpty() && !activity.isFinishing
                ) {
                    DialogUtil.showSimpleTipDialog(activity, "发现新版本 ${info.versionName}", info.content, "立即更新",
                        object : SimpleTipDialog.Listener {
                            override fun onConfirm() {
                                // Runs later on a tap, outside the coroutine's try block, and
                                // hands the parsed URL to whatever app handles ACTION_VIEW.
                                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.url)))
                            }

                            override fun onCancel() {
                            }
                        })
                }
            } catch (e: Exception) {
            }
        }
    }
}
