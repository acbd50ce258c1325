/*
 * Uploads the log files found at the path in an Intent's data URI, one upload request per file,
 * through ComposeManager. A directory is expanded into its files, each keyed log/<key>_<index>; a
 * single file is keyed log/<key>. Each upload gets its own DownloadAdapter. On success the adapter
 * deletes the local file and reports the key through DollService.reportLog on App.logRetrofit.
 */
package com.landalix.app.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.landalix.app.R;
import com.landalix.app.base.App;
import com.landalix.app.base.AppConfig;
import com.landalix.app.net.DollService;
import com.talrera.compose.bean.UploadType;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.HttpAdapter;
import com.talrera.compose.util.LogUtil;

import java.io.File;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 这里处理上传的逻辑 多个log上传
 */
public class UploadService extends IntentService {

    public UploadService(String name) {
        super(name);
    }

    public UploadService() {
        super("UploadService");
        LogUtil.d("上传服务启动");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // Without a data URI there is no path, so the request is ignored.
        if (intent == null || intent.getData() == null) return;
        String path = intent.getData().getPath();
        // The key extra gets a log/ prefix; if the extra is missing, string concatenation turns it
        // into log/null.
        String key = "log/" + intent.getStringExtra("key");
        Log.d("UploadService", "onHandleIntent: 上传");
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (!file.exists()) {
                Log.d("UploadService", "文件不存在");
                return;
            }
            String uploadUrl = App.qiNiuUploadUrl;
            // listFiles returns null for a directory that cannot be read, which skips the upload.
            // Suffixes follow the listing order: key log/1700_42.txt gives log/1700_42.txt_0,
            // log/1700_42.txt_1, and so on.
            if (file.isDirectory() && file.listFiles() != null) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    ComposeManager.upload(null, new UploadType(key + "_" + i, uploadUrl, "PhotoServlet", "", AppConfig.IsForeign ? "bubbotsea" : "imeach", files[i].getAbsolutePath()),
                            new DownloadAdapter(files[i], key + "_" + i));
                }
            } else if (file.isFile()) {
                ComposeManager.upload(null, new UploadType(key, uploadUrl, "PhotoServlet", "", AppConfig.IsForeign ? "bubbotsea" : "imeach", file.getAbsolutePath()),
                        new DownloadAdapter(file, key));
            }
        }
    }

    /**
     * One adapter per uploaded file, holding the file to delete and the key to report once that
     * upload succeeds.
     */
    public static class DownloadAdapter extends HttpAdapter {
        private final File file;
        private final String key;

        public DownloadAdapter(File file, String key) {
            this.file = file;
            this.key = key;
        }

        @Override
        public void onHttpFail(@Nullable Throwable e) {
            // On failure the file stays on disk, so a later uploadLog call will find it and send
            // it again.
            Log.d("UploadService", "上传失败," + (e == null ? null : e.getMessage()));
        }

        @Override
        public void onHttpSuccess(@Nullable String data) {
            // The file is deleted only after a successful upload, so logs that were not sent stay
            // on disk.
            file.delete();
            LogUtil.e("----上传onComplete----" + key);
            // The report is sent asynchronously and its outcome is only logged; neither callback
            // retries the report or restores the deleted file.
            App.logRetrofit.create(DollService.class)
                    .reportLog(App.myAccount.data.userId, App.mContext.getString(R.string.my_app_name), "Android", key)
                    .enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            LogUtil.e("----上传report成功----");
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            LogUtil.e("----上传report失败----");
                        }
                    });
        }
    }
}
