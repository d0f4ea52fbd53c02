/*
 * Declares the Retrofit suspend endpoints for the account, lost-account, third-party-account and
 * account-migration requests. Each call sends the caller's token in a "token" header and returns a
 * Result wrapper. Each POST call sends its HashMap as the request body.
 */
package com.pritania.core.user

import com.pritania.core.user.entity.AccountBean
import com.pritania.core.user.entity.FindBackAccountBean
import com.sw.basiclib.http.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface UserService {

    /**
     * 获取账户信息
     */
    @GET("app/getAccountInfo")
    suspend fun getAccountInfo(@Header("token") token: String): Result<AccountBean>

    /**
     * The keys in the body map come entirely from the caller, because no fields are fixed here.
     */
    @POST("app/getLostInfo")
    suspend fun getLostInfo(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>,
    ): Result<FindBackAccountBean>

    /**
     * 获取第三方账户信息
     */
    @POST("app/getThirdAccountInfo")
    suspend fun getThirdAccountInfo(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>,
    ): Result<AccountBean>

    /**
     * 迁移账户
     */
    @POST("app/migrateAccount")
    suspend fun migrateAccount(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>,
    ): Result<Boolean>
}
