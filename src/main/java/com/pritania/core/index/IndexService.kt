package com.pritania.core.index

import com.pritania.entity.WelfareTypeBean
import com.sw.basiclib.http.Result
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface IndexService {
    @Headers(
        "Cache-Control: public, max-age=432000"
    )
    @POST("app/getIntegralType")
    suspend fun getWelfareType(@Body map: HashMap<String, Any>): Result<WelfareTypeBean>?
}
