package com.landalix.app.base

import android.os.Handler
import android.os.Looper
import com.google.gson.GsonBuilder
import com.landalix.app.bean.Account
import com.talrera.compose.main.ComposeManager
import com.tencent.mmkv.MMKV
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Server addresses and flavor switches of the aiInternal (domestic) build.
 * The system properties app.baseUrl, app.wssUrl and app.logUrl point the app at another server,
 * e.g. one on this machine; without them the environment's hosts are used.
 */
object AppConfig {

    /** false for the domestic flavor aiInternal. */
    @JvmField
    val IsForeign = false

    enum class Environment { TEST, OPERATION }

    /** Kept in MMKV under "Evironment" (true = OPERATION), as LoginActivity writes it. */
    @JvmField
    var environment: Environment =
        if (MMKV.defaultMMKV().getBoolean("Evironment", true)) Environment.OPERATION else Environment.TEST

    private const val APP_HOST = "https://app-host.example"
    private const val TEST_APP_HOST = "https://test.app-host.example:1443"
    private const val H5_HOST = "https://h5.example"
    private const val STORY_HOST = "https://story.example"

    @JvmField
    var BASE_URL: String = APP_HOST

    /** Chat socket; "%s" stands for the user id. */
    @JvmField
    var WSSURL: String = "wss://app-host.example/ws/%s"

    private var LOG_URL: String = "$APP_HOST/"

    /** Page templates; "%s" is the language type. */
    @JvmField
    val USERAGREEMENT_URL = "$APP_HOST/protocol/userAgreement?lang=%s"

    @JvmField
    val PRIVACY_USERAGREEMENT_URL = "$APP_HOST/protocol/privacyAgreement?lang=%s"

    @JvmField
    val USING_URL = "$APP_HOST/protocol/instructions?lang=%s"

    @JvmField
    val QUESTION_URL = "$APP_HOST/protocol/question?lang=%s"

    @JvmField
    val VIP_USERAGREEMENT = "$APP_HOST/protocol/vipAgreement"

    /** "%s" is the doll's typeId. */
    @JvmField
    val PRODUCTDETAILS_URL = "$H5_HOST/mall/productDetails?typeId=%s"

    /** "%s" is the story's taleId. */
    @JvmField
    val Story_Detaile = "$STORY_HOST/story/?id=%s#/"

    /** "%s" is the doll's SN code. */
    @JvmField
    val Hide_Series_Exchange = "$H5_HOST/mall/hideSeriesExchange?snCode=%s"

    @JvmField
    val My_Order = "$H5_HOST/mall/myOrder"

    @JvmField
    val Exchange_List = "$H5_HOST/mall/exchangeList"

    /** Client of the chat streams (SSE). */
    @JvmField
    val chatClient: OkHttpClient = streamClient()

    /** Client of the course generation streams (SSE). */
    @JvmField
    val generateClient: OkHttpClient = streamClient()

    private fun streamClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.MINUTES)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    init {
        switchEnvironment()
    }

    /**
     * Points the addresses at the current environment; a set system property wins.
     */
    @JvmStatic
    fun switchEnvironment() {
        val host = if (environment == Environment.TEST) TEST_APP_HOST else APP_HOST
        BASE_URL = System.getProperty("app.baseUrl") ?: host
        WSSURL = System.getProperty("app.wssUrl") ?: (host.replaceFirst("https", "wss") + "/ws/%s")
        LOG_URL = System.getProperty("app.logUrl") ?: BASE_URL
    }

    /** Whether [url] lies on one of the app's own hosts; only those pages get the session and the bridge's sign. */
    @JvmStatic
    fun isOwnPage(url: String?): Boolean {
        val host = url?.toHttpUrlOrNull()?.host ?: return false
        return listOf(BASE_URL, APP_HOST, H5_HOST, STORY_HOST).any { it.toHttpUrlOrNull()?.host == host }
    }

    /**
     * Builds App.retrofit for the main API and App.logRetrofit for log reports.
     */
    @JvmStatic
    fun initRetrofit() {
        switchEnvironment()
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                // The signed-in session goes with every call, as the endpoints take no session
                // parameter of their own.
                val builder = chain.request().newBuilder()
                    .header("platform", App.platForm)
                    .header("version", App.curVersion)
                Account.curSid()?.let { builder.header("sessionId", it) }
                chain.proceed(builder.build())
            }
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
        val gson = GsonBuilder().create()
        // Answers reach the callers on the main thread: Retrofit's default on a device, made
        // explicit so that the same holds on any host.
        val mainThread = Handler(Looper.getMainLooper())
        fun retrofit(url: String) = Retrofit.Builder()
            .baseUrl(withSlash(url))
            .callbackExecutor { mainThread.post(it) }
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        App.retrofit = retrofit(BASE_URL)
        App.logRetrofit = retrofit(LOG_URL)
        App.qiNiuUploadUrl = "robotcloud/upload/getQiniuToken"
        ComposeManager.initPay(App.retrofit, Account::class.java.name)
    }

    private fun withSlash(url: String) = if (url.endsWith("/")) url else "$url/"
}
