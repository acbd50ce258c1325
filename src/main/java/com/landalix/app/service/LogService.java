/*
 * Appends timestamped text lines to a per-user log file in the app's private l_o_g directory, and
 * passes that directory to UploadService for upload. writeLog packs a line into an Intent, so the
 * write happens on this IntentService's worker thread in onHandleIntent. writeStr performs the
 * same append on the caller's thread. Both build the path from App.myAccount.data: a folder
 * log_<userId> holding a file <currentTime>_<userId>.txt, so nothing is written until an account
 * with data is set. uploadLog rebuilds the same folder and uses the file name as the upload key.
 */
package com.landalix.app.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.landalix.app.base.App;
import com.landalix.app.util.APPUtils;
import com.talrera.compose.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogService extends IntentService {
    /**
     * Shared formatter; formatNow locks on it because callers can run on several threads. The
     * pattern gives two-digit year, month and day, then hours, minutes, seconds and milliseconds,
     * with a trailing space that separates the stamp from the message.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss:SSS ");

    public LogService() {
        // Names the worker thread on which IntentService runs queued onHandleIntent requests one
        // at a time.
        super("log_oper");
    }

    private static String formatNow() {
        synchronized (dateFormat) {
            return dateFormat.format(new Date());
        }
    }

    @Deprecated
    public static void writeLog(Context mContext, Object object) {
        // A null context or object is silently dropped; the timestamp is taken here at the call,
        // not later when the service writes the line.
        if (object != null && mContext != null) {
            String data;
            if (object instanceof String) {
                data = (String) object;
            } else {
                data = object.toString();
            }
            // Without an account no Intent is sent at all; onHandleIntent checks the account again
            // when the request actually runs.
            if (App.myAccount != null && App.myAccount.data != null) {
                try {
                    Intent intent = new Intent(mContext, LogService.class);
                    // The newline is added here, so each call becomes exactly one line in the
                    // file.
                    intent.putExtra("l_o_g", formatNow() + data + "\n");
                    mContext.startService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Deprecated
    public static void writeLogx(Object object) {
        String data;
        if (object instanceof String) {
            data = (String) object;
        } else {
            data = object.toString();
        }
        // Echoes the text to LogUtil before passing the original object on to writeLog with the
        // application context.
        LogUtil.d(data);
        writeLog(App.mContext, object);
    }

    public static void writeStr(String value) {
        // Same account checks as onHandleIntent plus a non-empty value, but the append runs here
        // on the calling thread instead of through the service queue.
        if (App.myAccount != null && App.myAccount.data != null && App.mContext != null && !TextUtils.isEmpty(value)) {
            String data = formatNow() + value + "\n";
            // getDir creates or opens the private l_o_g directory, and each user gets a subfolder
            // inside it: userId 42 gives log_42.
            File logDir = new File(App.mContext.getDir("l_o_g", Context.MODE_PRIVATE), "log_" + App.myAccount.data.userId);
            if (!logDir.isDirectory()) {
                logDir.mkdirs();
            }
            // Checked again after mkdirs because mkdirs can fail; if the folder still does not
            // exist the line is dropped.
            if (!logDir.isDirectory()) {
                LogUtil.d("创建娃娃机日志文件失败");
                return;
            }
            // One file per currentTime and userId pair: currentTime 1700 and userId 42 give
            // 1700_42.txt, the same name uploadLog sends as its key.
            String filename = App.myAccount.data.currentTime + "_" + App.myAccount.data.userId + ".txt";
            File filePath = new File(logDir, filename);
            FileOutputStream fos = null;
            try {
                if (!filePath.isFile()) {
                    filePath.createNewFile();
                }
                // true opens the file in append mode, so earlier lines are kept.
                fos = new FileOutputStream(filePath, true);
                OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
                osw.write(data);
                osw.flush();
                osw.close();
                // Lines containing this marker text are also sent to the error log.
                if (value.contains("CrashUtils 出现异常")) {
                    LogUtil.e(value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception ignore) {
                    }
                }
            }
        }
    }

    public static void uploadLog(Context context) {
        // Any exception while building the key or folder, such as an account with no data, is
        // swallowed and nothing is uploaded.
        if (context == null) return;
        Intent intent = new Intent(context, UploadService.class);
        APPUtils.checkAccount();
        try {
            String key = App.myAccount.data.currentTime + "_" + App.myAccount.data.userId + ".txt";
            intent.putExtra("key", key);
            File logDir = new File(context.getDir("l_o_g", Context.MODE_PRIVATE), "log_" + App.myAccount.data.userId);
            // The folder, not a single file, is passed as the data URI, so UploadService uploads
            // every file inside it.
            intent.setData(Uri.fromFile(logDir));
            context.startService(intent);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // The account is read again when the request runs; an empty userId also skips the write.
        if (App.myAccount == null || App.myAccount.data == null || TextUtils.isEmpty(App.myAccount.data.userId))
            return;
        if (intent != null) {
            String data = intent.getStringExtra("l_o_g");
            if (TextUtils.isEmpty(data)) {
                return;
            }
            File logDir = new File(getDir("l_o_g", Context.MODE_PRIVATE), "log_" + App.myAccount.data.userId);
            if (!logDir.isDirectory()) {
                logDir.mkdirs();
            }
            if (!logDir.isDirectory()) {
                LogUtil.d("创建娃娃机日志文件失败");
                return;
            }
            String filename = App.myAccount.data.currentTime + "_" + App.myAccount.data.userId + ".txt";
            File filePath = new File(logDir, filename);
            FileOutputStream fos = null;
            try {
                if (!filePath.isFile()) {
                    filePath.createNewFile();
                }
                fos = new FileOutputStream(filePath, true);
                OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
                osw.write(data);
                osw.flush();
                osw.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception ignore) {
                    }
                }
            }
        }
    }

    public LogService(String name) {
        super(name);
    }
}
