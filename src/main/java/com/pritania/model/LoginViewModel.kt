package com.pritania.model

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanrotro.toast.ToastUtil
import com.pritania.MyApplication
import com.pritania.cache.SpActive
import com.pritania.cache.score.SpScore
import com.pritania.cache.token.SpToken
import com.pritania.dialog.LoadingDialog
import com.pritania.entity.LoginBean
import com.pritania.event.EventBusHelper
import com.pritania.event.LoginStatusEvent
import com.pritania.http.ClassCallBack
import com.pritania.http.MyHttpUtil
import com.pritania.plugs.login.ThreePlatformUserInfoEntity
import com.pritania.util.LoginUtil
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.cache.user.UserInfoEntity
import com.sw.basiclib.http.Result

import kotlinx.coroutines.launch

import okhttp3.Call

class LoginViewModel : ViewModel() {
    var isLogin = MutableLiveData<Boolean>()

    //第三方登录
    fun login(entity: ThreePlatformUserInfoEntity,context: Context){
        viewModelScope.launch {
            try {
                val appContext = MyApplication.getAppContext()
                val parameters = LoginUtil.getLoginParameter(entity, appContext)
                val dialog = LoadingDialog(context)
                dialog.show()
                MyHttpUtil.post("app/appLogin", parameters).execute(object : ClassCallBack<Result<LoginBean>>() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dialog.cancel()
                        ToastUtil.show(e.message)
                        isLogin.value = false
                    }

                    override fun onResponse(response: Result<LoginBean>?, id: Int) {
                        dialog.cancel()
                        if (response == null) {
                            return
                        }
                        if (response.resultCode == 1 && response.resultBody != null) {
                            // 登陆成功
                            val userId = response.resultBody!!.userId
                            val uid = response.resultBody!!.uid
                            val regTime = response.resultBody!!.regTime
                            val name = response.resultBody!!.name
                            val telephone = response.resultBody!!.telephone
                            val picUrl = entity.iconUrl
                            val loginPlatform = entity.loginPlatform
                            SpUser.saveUserInfo(
                                UserInfoEntity(
                                    userId,
                                    uid,
                                    regTime,
                                    name,
                                    telephone,
                                    picUrl,
                                    loginPlatform
                                )
                            )
                            SpToken.saveToken(response.resultBody!!.token)
                            SpActive.saveActive(response.resultBody!!.activity)
                            MyApplication.updateActive()
                            SpScore.saveScore(response.resultBody!!.integral)
                            MyApplication.updateScore()
                            EventBusHelper.post(LoginStatusEvent(true))
                            isLogin.value = true
                        } else {
                            ToastUtil.show(response.resultMsg)
                        }
                    }
                })
            }catch (e:Exception){
                isLogin.value = false
            }
        }
    }
}
