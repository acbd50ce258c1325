/*
 * Uploads a local file to Qiniu cloud storage, using the credential returned by an earlier HTTP
 * request, and reports the outcome through an optional HttpAdapter. Start and failure of that
 * request go straight to the adapter. On success, an UploadManager sends type.filePath under
 * type.key with result.token. The upload callback cuts the key in Qiniu's reply down to its last
 * path segment and passes it to the adapter as the success string. A null credential or a null
 * reply ends in onHttpFail.
 */
package com.talrera.compose.net

import android.text.TextUtils
import com.hjq.http.listener.OnHttpListener
import com.talrera.compose.bean.QiniuInfo
import com.talrera.compose.bean.UploadType
import com.talrera.compose.util.LogUtil
import com.qiniu.android.common.FixedZone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import okhttp3.Call
import org.json.JSONObject

/**
 * 功能:文件上传到七牛云
 */
class UploadListener(private val adapter: HttpAdapter?, private val type: UploadType) :
    OnHttpListener<QiniuInfo?> {
    override fun onHttpFail(e: Throwable?) {
        adapter?.onHttpFail(e)
    }

    override fun onHttpStart(call: Call) {
        adapter?.onHttpStart(call)
    }

    override fun onHttpSuccess(result: QiniuInfo?) {
        if(result!=null){
            val manager = if (TextUtils.equals("aiInternal", "foreign")){

                // 国外七牛
                val  config = Configuration.Builder().useHttps(true).build();
                UploadManager(config);

            }else{
                // The system property qiniu.upHost (host, port and path) points the upload at that
                // server; without it Qiniu's own zones take it.
                System.getProperty("qiniu.upHost")?.let {
                    UploadManager(Configuration.Builder().zone(FixedZone(arrayOf(it))).useHttps(false).build())
                } ?: UploadManager()
            }

            manager.put(type.filePath,type.key,result.token,
                { s: String?, info: ResponseInfo?, response: JSONObject? ->
                    LogUtil.d("七牛返回key $s info的信息为$info")
                    try {
                        if(response!=null){
                            val key = response.getString("key")
                            if(key!=null){
                                // Splitting "img/user/a.jpg" gives ["img","user","a.jpg"], so
                                // "a.jpg" is reported. A key with no '/' comes back whole. A key
                                // ending in '/' leaves an empty last segment, which is reported as
                                // a failure with a null error.
                                val keyArray = key.split("/")
                                var key1:String? = null
                                if(keyArray.isNotEmpty()){
                                    key1 = keyArray[keyArray.size-1]
                                }
                                if(key1.isNullOrEmpty()){
                                    adapter?.onHttpFail(null)
                                }else{
                                    adapter?.onHttpSuccess(key1)
                                }
                            }

                        }
                    }catch (e:Exception){
                        // A reply with no "key" field makes getString throw JSONException, and it
                        // arrives here as a failure.
                        adapter?.onHttpFail(e)
                    }
                    if(response==null){
                        adapter?.onHttpFail(Exception("返回值：response=null"))
                    }

                },null)


        }
        if(result==null){
            adapter?.onHttpFail(Exception("返回值：result=null"))
        }
    }

}
