package com.pritania.core.address

import com.pritania.core.address.entity.AddressListBean
import com.pritania.core.address.entity.UserAddressBean
import com.sw.basiclib.http.Result
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface MyAddressService {


    /**
     * 获取地址
     */
    @GET("app/user-address/getUserAddress/{token}")
    suspend fun showAddress(@Path("token")token:String):Result<AddressListBean>

    /**
     * 添加地址
     */
    @POST("app/user-address/saveAddress")
    suspend fun addAddress(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ):Result<String>

    /**
     * 编辑地址
     */
    @POST("app/user-address/getUserAddressById/{id}")
    suspend fun editAddress(@Path("id")id:String):Result<UserAddressBean>

    /**
     * 删除地址
     */
    @POST("app/user-address/deleteUserAddressById/{id}")
    suspend fun deleteAddress(@Path("id")id:String):Result<String>
}
