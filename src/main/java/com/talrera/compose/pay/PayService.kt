package com.talrera.compose.pay

import com.talrera.compose.bean.AiInternalResp
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.PayConfigInfo
import com.talrera.compose.bean.PrepayResp
import com.talrera.compose.bean.QueryOrderResp
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Order endpoints of the pay server: create an order, query its state, refresh the WeChat pay
 * configuration. The forms with a path take the endpoint from the channel.
 */
interface PayService {

    @POST("pay/pay/create")
    fun createOrder(@Body body: RequestBody?): Call<BaseEntity<PrepayResp>>

    @POST("pay/v2/create")
    fun createOrderV2(@Body body: RequestBody?): Call<BaseEntity<PrepayResp>>

    @POST
    fun createOrder(@Url path: String, @Body params: Map<String, String>): Call<BaseEntity<AiInternalResp>>

    @GET("pay/pay/query")
    fun checkOrder(@Query("orderNo") orderNo: String?): Call<BaseEntity<QueryOrderResp>>

    @GET("pay/v2/query")
    fun checkOrderV2(@Query("orderNo") orderNo: String?): Call<BaseEntity<QueryOrderResp>>

    @GET
    fun checkOrderV2(@Url path: String, @Query("orderNo") orderNo: String?): Call<BaseEntity<QueryOrderResp>>

    @GET("pay/wechat/config")
    fun reqWechatConfig(): Call<BaseEntity<PayConfigInfo>>

    @GET("pay/v2/wechat/config")
    fun reqWechatConfigV2(@Query("rmb") rmb: String?): Call<BaseEntity<PayConfigInfo>>
}
