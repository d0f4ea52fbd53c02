package com.pritania.core.wish_list

import com.pritania.core.wish_list.entity.WishListBean
import com.sw.basiclib.http.Result
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface WishListService {

    @POST("app/addWishes")
    suspend fun addWishes(@Header("token") token: String, @Body map: HashMap<String, Any>): Result<String>

    @POST("app/getWishesList")
    suspend fun getWishesList(@Header("token") token: String): Result<WishListBean>

    @POST("app/hasUnreadWish")
    suspend fun hasUnreadWish(@Header("token") token: String): Result<String>
}
