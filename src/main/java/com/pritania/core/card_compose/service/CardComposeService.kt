/*
 * Declares the Retrofit endpoints for card composing. Each is a suspend call that returns the
 * shared Result wrapper around a typed body. Every call except getDrawCardType sends the user
 * token in a "token" header. The POST calls send the HashMap as the request body, and the two GET
 * calls send it as query parameters instead. The model closures get this interface from
 * RetrofitUtils.getService and check resultCode and resultBody on each reply.
 */
package com.pritania.core.card_compose.service

import com.pritania.core.card_compose.bean.CardComposeAppointCardBean
import com.pritania.core.card_compose.bean.CardComposeDrawCardListBean
import com.pritania.core.card_compose.bean.CardComposeListBean
import com.pritania.core.card_compose.bean.CardComposeRecordListBean
import com.pritania.core.card_compose.bean.CardComposeResultBean
import com.pritania.core.card_compose.bean.CardComposeTypeListBean
import com.sw.basiclib.http.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface CardComposeService {

    /**
     * max-age=0 in this request header means the client accepts no stored copy older than zero
     * seconds. The same header is on every per-user call, so those calls are not answered from a
     * cache.
     */
    @Headers("Cache-Control: public, max-age=0")
    @POST("app/getComposeCardList")
    suspend fun queryCardComposeRecordList(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<CardComposeRecordListBean>


    @Headers("Cache-Control: public, max-age=0")
    @POST("app/collectCard")
    suspend fun queryDrawCardList(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<CardComposeDrawCardListBean>


    @Headers("Cache-Control: public, max-age=0")
    @POST("app/getCardById")
    suspend fun queryCardInfoById(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<CardComposeAppointCardBean>


    @Headers("Cache-Control: public, max-age=0")
    @POST("app/collectCardById")
    suspend fun queryDrawCardById(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<CardComposeAppointCardBean>


    @GET("app/getTJList")
    @Headers("Cache-Control: public, max-age=0")
    suspend fun queryCardList(
        @Header("token") token: String,
        @QueryMap map: HashMap<String, Any>
    ): Result<CardComposeListBean>

    /**
     * This is the only call without a token header. max-age=432000 is five days (432000 / 86400),
     * so the type list may be served from a cache for that long.
     */
    @GET("app/getTJTypeNew")
    @Headers("Cache-Control: public, max-age=432000")
    suspend fun getDrawCardType(
        @QueryMap map: HashMap<String, Any>
    ): Result<CardComposeTypeListBean>


    /**
     * composeCard and cardSprint return Result<String>. Their body is a bare string, not a bean.
     */
    @Headers("Cache-Control: public, max-age=0")
    @POST("app/composeCard")
    suspend fun composeCard(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<String>

    @Headers("Cache-Control: public, max-age=0")
    @POST("app/confirmComposeStatus")
    suspend fun cardConfirmCompose(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<CardComposeResultBean>


    @Headers("Cache-Control: public, max-age=0")
    @POST("app/cardSprint")
    suspend fun cardSprint(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<String>
}
