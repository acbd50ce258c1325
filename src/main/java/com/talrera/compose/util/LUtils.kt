/*
 * Small helpers used across the app that share no call order: building random tokens and request
 * signatures, reading device, network and manifest facts, turning objects and URLs into key/value
 * data, and passing Glide and OkHttp results on as plain callbacks or text. The only mutable
 * shared state is the one Random behind getRandomCharAndNum. createSign relies on MD5.hexDigest
 * for its hash, and getDeviceInfo relies on LogUtil.dx for its log line.
 */
package com.talrera.compose.util

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import okhttp3.RequestBody
import okio.Buffer
import java.lang.reflect.Modifier
import java.net.URLDecoder
import java.util.Random

object LUtils {
    /**
     * The 62 symbols that tokens are drawn from; nextInt(CHARS.length) picks each index with equal
     * chance.
     */
    private const val CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    /**
     * One unseeded Random shared by every call, so the sequences differ from run to run.
     */
    private val random = Random()

    interface DoNextListener {
        fun doNext(url: String)
    }

    /**
     * Receives the outcome of loadOnlyForHtmlSupport: success with the decoded bitmap, or failed
     * with Glide's error drawable, which may be null.
     */
    interface DownOnlyListener {
        fun failed(drawable: Drawable?)

        fun success(resource: Bitmap)
    }

    /**
     * Random letters and digits of the given length.
     */
    @JvmStatic
    fun getRandomCharAndNum(length: Int): String {
        // The capacity is set to length, so the builder never grows; length 0 gives "", and a
        // negative length throws from the StringBuilder constructor.
        val builder = StringBuilder(length)
        repeat(length) { builder.append(CHARS[random.nextInt(CHARS.length)]) }
        return builder.toString()
    }

    /**
     * Writes the device's make, model and system to the log, and returns that text.
     */
    @JvmStatic
    fun getDeviceInfo(): String {
        val info = "brand=${Build.BRAND} model=${Build.MODEL} manufacturer=${Build.MANUFACTURER} " +
                "android=${Build.VERSION.RELEASE} sdk=${Build.VERSION.SDK_INT}"
        LogUtil.dx("设备信息：$info")
        return info
    }

    /**
     * The object's fields, its superclasses' included, by name; static fields left out.
     */
    @JvmStatic
    fun toMap(obj: Any): Map<String, Any?> {
        // LinkedHashMap keeps insertion order: the runtime class's fields come first, then each
        // superclass's, each class in declaredFields order.
        val map = LinkedHashMap<String, Any?>()
        var clz: Class<*>? = obj.javaClass
        // Walks up from the runtime class and stops before Object, so only the app's own class
        // chain is read.
        while (clz != null && clz != Any::class.java) {
            for (field in clz.declaredFields) {
                // Static and compiler-made synthetic fields are skipped. A name that is already
                // present keeps the subclass's value, so a same-named field in a superclass is
                // never read.
                if (Modifier.isStatic(field.modifiers) || field.isSynthetic || map.containsKey(field.name)) {
                    continue
                }
                // Lets get read private fields; an exception from get is not caught here and
                // reaches the caller.
                field.isAccessible = true
                // Primitive fields come back boxed, so an Int field appears as a
                // java.lang.Integer.
                map[field.name] = field.get(obj)
            }
            clz = clz.superclass
        }
        return map
    }

    /**
     * The decoded value of a query parameter of the url, or null when it has none.
     */
    @JvmStatic
    fun getValueByName(url: String?, name: String): String? {
        if (url.isNullOrEmpty()) {
            return null
        }
        // Takes the text after the first '?' and before the next '#'. For "a?x=1&y=%20b#top" the
        // query is "x=1&y=%20b"; a url with no '?' gives "" and so no match.
        val query = url.substringAfter('?', "").substringBefore('#')
        for (pair in query.split('&')) {
            // index > 0 skips pairs with no '=' or with an empty name. The first matching pair
            // wins, so "?k=1&k=2" gives "1".
            val index = pair.indexOf('=')
            if (index > 0 && pair.substring(0, index) == name) {
                return try {
                    // Decodes %XX escapes as UTF-8 and turns '+' into a space: y=%20b gives " b".
                    URLDecoder.decode(pair.substring(index + 1), "UTF-8")
                } catch (e: Exception) {
                    // A malformed escape such as "%zz" makes decode throw, and the raw, undecoded
                    // text is returned instead.
                    pair.substring(index + 1)
                }
            }
        }
        return null
    }

    /**
     * 0 wifi, 1 4G, 2 3G, 3 2G, 4 no network, 5 5G.
     */
    @JvmStatic
    fun getNetWorkType(context: Context): Int {
        // A missing service, or no active network or capabilities, gives 4.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val caps = cm?.getNetworkCapabilities(cm.activeNetwork) ?: return 4
        // Ethernet is reported as 0, the same as Wi-Fi.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        ) {
            return 0
        }
        // An active network that is neither Wi-Fi, Ethernet nor cellular, such as Bluetooth
        // tethering, is reported as 4.
        if (!caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return 4
        }
        // dataNetworkType can require a phone-state permission. When it is refused, the
        // SecurityException falls back to LTE, so the result becomes 1.
        val type = try {
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).dataNetworkType
        } catch (e: SecurityException) {
            TelephonyManager.NETWORK_TYPE_LTE
        }
        // NR gives 5; LTE and IWLAN give 1; the six listed older kinds give 3; UNKNOWN also gives
        // 1; every other kind, such as UMTS or HSPA, falls to 2.
        return when (type) {
            TelephonyManager.NETWORK_TYPE_NR -> 5
            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> 1
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> 3
            TelephonyManager.NETWORK_TYPE_UNKNOWN -> 1
            else -> 2
        }
    }

    /**
     * A meta-data value of the application from the manifest, "" when absent.
     */
    @JvmStatic
    fun getMetaValue(context: Context, key: String): String {
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // A missing package, an absent metaData bundle or a missing key all give "".
            // Non-string values, such as an integer meta-data, become their toString().
            info.metaData?.get(key)?.toString() ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Loads the image at url as a bitmap for an html text.
     */
    @JvmStatic
    fun loadOnlyForHtmlSupport(context: Context, url: String?, listener: DownOnlyListener) {
        // Loads with fitCenter and no animation into a CustomTarget built without a size, so Glide
        // keeps the image's original dimensions and calls the listener on the main thread.
        Glide.with(context).asBitmap().load(url).fitCenter().dontAnimate().into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                listener.success(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                listener.failed(errorDrawable)
            }

            // This target draws nothing itself, so there is no view or placeholder to reset.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /**
     * Sign of a request: the non-empty values sorted by key as k=v joined by &, then &key=secret,
     * MD5 in lower-case hex.
     */
    @JvmStatic
    fun createSign(params: Map<String, *>, secret: String): String? {
        // Null values and values whose text is empty are dropped, and values go in through
        // toString() without URL encoding. Keys sort case-sensitively, so "B" comes before "a".
        // Example: {b=2, a=1, c=""} with secret s hashes "a=1&b=2&key=s".
        val joined = params.entries
            .filter { it.value != null && it.value.toString().isNotEmpty() }
            .sortedBy { it.key }
            .joinToString("&") { "${it.key}=${it.value}" }
        // The secret is always appended; with no parameters left the hashed text is "&key=s".
        return MD5.hexDigest("$joined&key=$secret")
    }

    /**
     * The text of a request body.
     */
    @JvmStatic
    fun bodyToString(body: RequestBody?): String {
        if (body == null) {
            return ""
        }
        val buffer = Buffer()
        // Copies the whole body into an in-memory Buffer.
        body.writeTo(buffer)
        // The bytes are read as UTF-8 whatever charset the body's content type names.
        return buffer.readUtf8()
    }
}
