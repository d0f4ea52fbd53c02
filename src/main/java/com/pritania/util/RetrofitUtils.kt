package com.pritania.util

import com.pritania.http.HttpConfig
import com.sw.basiclib.http.BaseHttpConfig

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtils {
    private val retrofit: Retrofit = Retrofit.Builder().baseUrl(BaseHttpConfig.MINI_APP_URL)
        .client(HttpConfig().okHttpClient)
        .addConverterFactory(GsonConverterFactory.create()).build()

    @JvmStatic
    fun <T> getService(service: Class<T>): T {
        return retrofit.create(service)
    }
}
