package com.pritania.core.user

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrotro.umeng.OaidHelper
import com.pritania.cache.token.SpToken
import com.pritania.config.ConfigManager
import com.pritania.core.user.entity.AccountBean
import com.pritania.core.user.entity.FindBackAccountBean
import com.pritania.plugs.login.ThreePlatformUserInfoEntity
import com.pritania.util.RetrofitUtils
import com.pritania.util.log.KLog
import com.sw.basiclib.enums.LoginPlatform
import com.sw.basiclib.utils.MD5
import com.sw.basiclib.utils.UuidHelper
import kotlinx.coroutines.launch

class UserViewModel : ViewModel() {
    
    val accountInfoResult = MutableLiveData<AccountBean>()
    val thirdAccountResult = MutableLiveData<AccountBean>()
    val migrateAccountResult = MutableLiveData<Boolean>()
    val getLostInfoResult = MutableLiveData<List<FindBackAccountBean.Item>>()
    
    /**
     * 获取账户信息
     */
    fun getAccountInfo() {
        viewModelScope.launch {
            try {
                val api = RetrofitUtils.getService(UserService::class.java)
                val token = SpToken.getToken()
                val result = api.getAccountInfo(token)
                if (result != null && result.resultCode == 1 && result.resultBody != null) {
                    accountInfoResult.value = result.resultBody
                } else {
                    accountInfoResult.value = null
                }
            } catch (e: Exception) {
                accountInfoResult.value = null
            }
        }
    }
    
    /**
     * 获取第三方账户信息
     * @param entity 第三方平台用户信息
     */
    fun getThirdAccountInfo(entity: ThreePlatformUserInfoEntity) {
        viewModelScope.launch {
            try {
                val params = HashMap<String, Any>()
                params["wxId"] = entity.id
                params["appId"] = ConfigManager.getInstance().getAD_ID()
                
                val loginType = when (entity.loginPlatform) {
                    LoginPlatform.Wechat -> "1"
                    LoginPlatform.QQ -> "2"
                    LoginPlatform.Tourist -> "3"
                    else -> null
                }
                loginType?.let { params["type"] = it }
                
                val api = RetrofitUtils.getService(UserService::class.java)
                val token = SpToken.getToken()
                val result = api.getThirdAccountInfo(token, params)
                if (result != null && result.resultCode == 1 && result.resultBody != null) {
                    thirdAccountResult.value = result.resultBody
                } else {
                    // 失败了也返回一个空对象，表示没有账户信息
                    thirdAccountResult.value = AccountBean()
                }
            } catch (e: Exception) {
                // 异常时返回null
                thirdAccountResult.value = null
            }
        }
    }
    
    /**
     * 迁移账户
     * @param entity 第三方平台用户信息
     */
    fun migrateAccount(entity: ThreePlatformUserInfoEntity) {
        viewModelScope.launch {
            try {
                val params = HashMap<String, Any>()
                params["wxId"] = entity.id
                
                val loginType = when (entity.loginPlatform) {
                    LoginPlatform.Wechat -> "1"
                    LoginPlatform.QQ -> "2"
                    LoginPlatform.Tourist -> "3"
                    else -> null
                }
                loginType?.let { params["type"] = it }
                
                val api = RetrofitUtils.getService(UserService::class.java)
                val token = SpToken.getToken()
                val result = api.migrateAccount(token, params)
                migrateAccountResult.value = (result != null && result.resultCode == 1)
            } catch (e: Exception) {
                migrateAccountResult.value = false
            }
        }
    }

    /**
     * 获取账号找回信息
     * @param context 上下文
     */
    fun getLostInfo(context: Context) {
        viewModelScope.launch {
            try {
                val params = HashMap<String, Any>()

                // 获取设备标识
                try {
                    val imeiStatus = UuidHelper.getIMIEStatus(context)
                    if (!TextUtils.isEmpty(imeiStatus)) {
                        val md5IMEI = MD5.getMd5(imeiStatus)
                        params["imei"] = md5IMEI
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // 获取OAID
                try {
                    val oaId = OaidHelper.getOaid(context)
                    if (!TextUtils.isEmpty(oaId)) {
                        params["oaid"] = oaId
                    }
                    KLog.e("dev  oaid==$oaId")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // 获取AndroidID
                try {
                    val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                    if (!TextUtils.isEmpty(androidId)) {
                        params["androidId"] = androidId
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                params["appId"] = ConfigManager.getInstance().getAD_ID()

                val api = RetrofitUtils.getService(UserService::class.java)
                val token = SpToken.getToken()
                val result = api.getLostInfo(token, params)
                if (result != null && result.resultCode == 1 && result.resultBody != null) {
                    getLostInfoResult.value = result.resultBody!!.list
                } else {
                    getLostInfoResult.value = null
                }
            } catch (e: Exception) {
                getLostInfoResult.value = null
            }
        }
    }
}
