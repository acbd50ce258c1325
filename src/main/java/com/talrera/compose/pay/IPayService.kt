/*
 * Declares the entry points of the payment module: starting a payment from an activity with a
 * PayReq or PayReqV2, reading the current PayChannel, building the service from two Retrofit
 * instances, and registering a callback together with a class name.
 */
package com.talrera.compose.pay

import androidx.fragment.app.FragmentActivity
import com.talrera.compose.anotation.Helper
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PayReqV2
import java.lang.reflect.InvocationTargetException
import retrofit2.Retrofit

@Helper("com.talrera.compose.pay.PayManager")
interface IPayService {

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun pay(activity: FragmentActivity, payReq: PayReq, callback: PayAdapter?)

    fun payV2(activity: FragmentActivity, payReq: PayReqV2, callback: PayAdapter?)

    fun getPayChannel(): PayChannel<*>?

    fun createPayService(payRetrofit: Retrofit?, payWxRetrofit: Retrofit?)

    fun initPay(callback: PayAdapter?, className: String?)

}
