package com.pritania.core.zero_bidding

import com.pritania.core.zero_bidding.entity.BiddingInfo
import com.pritania.core.zero_bidding.entity.OrderInfo
import com.pritania.core.zero_bidding.entity.OutBiddingInfo
import com.pritania.core.zero_bidding.entity.ZeroBiddingSuccess
import com.pritania.core.zero_bidding.entity.ZeroProduct
import com.pritania.core.zero_bidding.exchange.NewExchangeOrderList
import com.sw.basiclib.http.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ZeroBiddingService {

    /**
     * 竞价列表
     */
    @POST("app/getNewExchangeOrderList")
    suspend fun getBiddingList(
        @Header("token") token: String
    ): Result<NewExchangeOrderList>?

    /**
     * 竞价订单详情
     */
    @POST("app/getNewOrderById")
    suspend fun getOrderInfo(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<OrderInfo>?

    /**
     * 竞价记录
     */
    @POST("app/sprintRecord")
    suspend fun getSprintRecord(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<String>?

    @POST("app/getBiddingSuccessList")
    suspend fun getBiddingSuccess(
        @Header("token") token: String
    ): Result<ZeroBiddingSuccess>?

    @POST("app/readBiddingInfo")
    suspend fun getReadBiddingInfo(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<String>?


    /**
     * 0元竞价
     */
    @POST("app/getBiddingInfo")
    suspend fun queryBiddingProductInfo(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<BiddingInfo>

    @GET("app/getBiddingProductList")
    suspend fun queryBiddingProductList(
        @Header("token") token: String,
        @Query("appId") appId: String
    ): Result<ZeroProduct>

    /**
     * 0元竞价领取
     *    loginType  登录类型
     *    platform   平台
     *    num        物品个数
     *    id         竞价id
     *    gameId     物品id
     *    contact    联系方式
     *    remarks    备注
     *    serviceArea 区服
     */
    @POST("app/receiveBiddingProduct")
    suspend fun getBiddingReceive(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<String>?

    /**
     * 0元竞价信息
     */
    @POST("app/getOutBiddingInfo")
    suspend fun getOutBiddingInfo(
        @Header("token") token: String
    ): Result<OutBiddingInfo>?

    @POST("app/getOutBiddingInfo")
    fun getOutBiddingInfoOnService(
        @Header("token") token: String
    ): Result<OutBiddingInfo>?

    /**
     * 竞价
     */
    @POST("app/bidding")
    suspend fun sendBidding(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<String>?

    /**
     * 关键领取
     */
    @POST("app/receiveHitProduct")
    suspend fun receiveHitProduct(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): Result<String>?

}
