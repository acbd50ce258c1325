/*
 * Loads downloaded language packs, serves their strings and images in place of bundled resources,
 * and switches the app locale. analysisText parses a pack's JSON into texts, and analysisImage
 * indexes the image files of one pack folder into imagePaths. getText, getTextArgs, setBackground
 * and setImage look keys up in those maps and fall back to the given resource ID. Both maps live
 * on the singleton and keep entries across loads until clearData empties them. Pack codes map to
 * and from Locale, and per-language pack versions and a red-point flag persist through
 * CommSharedUtil.
 */
package com.landalix.app.util.languageUtils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.landalix.app.base.App;
import com.alibaba.fastjson.JSON;
import com.talrera.compose.util.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiLanguageUtil {

    public static Locale defaultLocale = Locale.ENGLISH;

    /**
     * Holds the pack codes the constructor adds, in that order.
     */
    public List supportedLanguages = new ArrayList();
    /**
     * Maps a text key to its translated string. A later analysisText call overwrites entries with
     * the same key.
     */
    public Map texts = new HashMap();
    /**
     * Maps an image name (the file name before its first dot) to the file's absolute path.
     */
    public Map imagePaths = new HashMap();

    public static MultiLanguageUtil instance;

    public int version = 0;

    public interface LanguageLoader {
        void onSuccess();

        void onError(String msg);
    }

    /**
     * Persisted key under which updateLanguage stores the chosen pack code.
     */
    public final static String SAVE_LANGUAGE = "save_language";
    /**
     * Persisted key for a JSON object that maps each pack code to its version number.
     */
    public final static String SAVE_LANGUAGE_VERSION = "save_language_version";
    /**
     * 语言是否有更新，需要显示红点，缓存
     */
    public final static String SAVE_LANGUAGE_POINT = "save_language_point";

    public MultiLanguageUtil() {
        supportedLanguages.add("cht");//台湾，港澳繁体
        supportedLanguages.add("chs");//简体中文
        supportedLanguages.add("idn");//印尼
        supportedLanguages.add("en");//英语
        supportedLanguages.add("th");//泰文
    }

    /**
     * The second null check runs under the class lock, so a thread that waited on the lock does
     * not build another instance.
     */
    public static MultiLanguageUtil getInstance() {
        if (instance == null) {
            synchronized (MultiLanguageUtil.class) {
                if (instance == null) {
                    instance = new MultiLanguageUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 读取文件
     */
    public final String readFile(String filePath) {

        // Each line is appended with "\n", so non-empty output ends in a newline. On an
        // IOException, the text read so far is returned, which may be empty.
        StringBuilder result = new StringBuilder();
        try {
            File file = new File(filePath);
            FileInputStream inputStreama = new FileInputStream(file);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStreama));
            String len;
            while ((len = bufferedReader.readLine()) != null) {
                result.append(len).append("\n");
            }
            inputStreama.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result.toString();
    }


    /**
     * Only the first subdirectory in listFiles order under baseDir/path is scanned, and every file
     * in it is registered. For example, baseDir/en/img/btn_ok.png becomes key "btn_ok". A missing
     * folder leaves imagePaths unchanged.
     */
    public void analysisImage(String baseDir, String path) {
        File file = new File(baseDir + File.separator + path);

        if (!file.exists()) {
            return;
        }

        File[] files = file.listFiles();

        File langFile = null;

        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                langFile = files[i];
                break;
            }
        }

        if (langFile != null) {
            File[] resFiles = langFile.listFiles();

            for (int j = 0; j < resFiles.length; j++) {
                File resFile = resFiles[j];
                String fileName = resFile.getName();
                // Cuts at the first dot, so "a.b.png" is registered as "a".
                fileName = fileName.substring(0, fileName.indexOf("."));
                imagePaths.put(fileName, resFile.getAbsolutePath());
            }
        }
    }

    /**
     * For path "en" this reads baseDir/en/en.json and copies every top-level key into texts. A
     * JSONException from malformed or empty content propagates to the caller, and entries already
     * added stay.
     */
    public void analysisText(String baseDir, String path) throws JSONException {

        String txtPath = baseDir + File.separator + path + File.separator + path + ".json";

        LogUtil.dx("languages -> json  打开：" + baseDir + File.separator + path + File.separator + path + ".json");

        String jsonData = readFile(txtPath);

        // Logs at most the first 100 characters of the file.
        LogUtil.dx("languages -> json :" + jsonData.substring(0, Math.min(100, jsonData.length())));

        JSONObject json = new JSONObject(jsonData);

        Iterator keys = json.keys();

        while (keys.hasNext()) {
            String key = (String) keys.next();
            // Non-string values such as numbers are stored in their string form.
            String value = json.getString(key);

            texts.put(key, value);
        }

    }

    public void clearData() {
        texts.clear();
        imagePaths.clear();
    }

    /**
     * English returns only the language ("en") whatever the country. Other locales return
     * language_country, such as "zh_TW", or "fr_" when the country is empty.
     */
    public String getLanguage(Locale locale) {
        if (TextUtils.equals(locale.getLanguage().toLowerCase(), "en".toLowerCase())) {
            return locale.getLanguage();
        } else {
            return locale.getLanguage() + "_" + locale.getCountry();
        }

    }

    /**
     * Compares case-insensitively. zh_HK, zh_TW and zh_MO give "cht", zh_CN gives "chs", in_ID
     * gives "idn" and th_TH gives "th". Anything else, including a bare "zh_", falls back to "en".
     */
    public String getLanguageLocale(Locale locale) {
        if (TextUtils.equals(getLanguage(locale).toLowerCase(), "zh_HK".toLowerCase()) || TextUtils.equals(getLanguage(locale).toLowerCase(), "zh_TW".toLowerCase()) || TextUtils.equals(getLanguage(locale).toLowerCase(), "zh_MO".toLowerCase())) {
            return "cht";
        } else if (TextUtils.equals(getLanguage(locale).toLowerCase(), "zh_CN".toLowerCase())) {
            return "chs";
        } else if (TextUtils.equals(getLanguage(locale).toLowerCase(), "in_ID".toLowerCase())) {
            return "idn";
        } else if (TextUtils.equals(getLanguage(locale).toLowerCase(), "th_TH".toLowerCase())) {
            return "th";
        }
        return "en";
    }

    /**
     * Maps Locale.getDefault() through getLanguageLocale(Locale). After setConfiguration with "cht",
     * "idn" or "th", Locale.getDefault() is zh_TW, in_ID or th_TH, so the matching code is returned.
     */
    public String getLanguageLocale() {
        return getLanguageLocale(Locale.getDefault());
    }

    /**
     * Reverse mapping from a pack code, matched case-insensitively. Unknown codes, "en" included,
     * give Locale.ENGLISH.
     */
    public Locale getLanguageLocale(String locale) {
        Locale tLocale = Locale.ENGLISH;
        if (TextUtils.equals(locale.toLowerCase(), "chs")) {
            tLocale = Locale.SIMPLIFIED_CHINESE;
        } else if (TextUtils.equals(locale.toLowerCase(), "cht")) {
            tLocale = Locale.TRADITIONAL_CHINESE;
        } else if (TextUtils.equals(locale.toLowerCase(), "idn")) {
            tLocale = new Locale("in", "ID");
        } else if (TextUtils.equals(locale.toLowerCase(), "th")) {
            tLocale = new Locale("th", "TH");
        }
        Log.e("MultiLanguageUtil", "language getLanguageLocale  " + getLanguage(tLocale));
        return tLocale;
    }

    /**
     * 语言多版本管理，获取语言包版本
     */
    public int getLanguageTypeVersion(String language) {
        // The stored map defaults to "{}" when absent. With {"en":3} stored, "en" returns 3 and
        // "th" returns -1.
        String map = CommSharedUtil.getInstance().getString(SAVE_LANGUAGE_VERSION, JSON.toJSONString(new HashMap()));
        LogUtil.dx("language: 当前换成的语言版本：" + map);
        HashMap station_map = JSON.parseObject(map, HashMap.class);
        if (station_map.containsKey(language)) {
            return (Integer) station_map.get(language);
        }
        return -1;
    }

    /**
     * 设置当前语言的版本
     */
    public void putLanguageTypeVersion(String language, int station) {
        // Read-modify-write of the whole map: the new version replaces the language's old one, and
        // other entries are kept.
        String map = CommSharedUtil.getInstance().getString(SAVE_LANGUAGE_VERSION, JSON.toJSONString(new HashMap()));
        HashMap station_map = JSON.parseObject(map, HashMap.class);
        if (station_map != null) {
            station_map.put(language, station);
            CommSharedUtil.getInstance().putString(SAVE_LANGUAGE_VERSION, JSON.toJSONString(station_map));
        }
    }

    /**
     * Stores whether the pack-update red point should show; isVersionRedPoint reads it back and
     * returns false if it was never set.
     */
    public void putVersionRedPoint(boolean isShow) {
        CommSharedUtil.getInstance().putBoolean(SAVE_LANGUAGE_POINT, isShow);
    }

    public boolean isVersionRedPoint() {
        return CommSharedUtil.getInstance().getBoolean(SAVE_LANGUAGE_POINT, false);
    }

    public void updateLanguage(Context context, String language) {
        LogUtil.dx(" MultiLanguageUtil -> language updateLanguage, Language= " + language);
        // The code is persisted first, so it is saved even when setConfiguration returns early for
        // a null context.
        CommSharedUtil.getInstance().putString(SAVE_LANGUAGE, language);
        setConfiguration(context, language);
    }

    /**
     * @param language 语言 (chs简体中文，en英语，cht繁体)
     */
    public void setConfiguration(Context context, String language) {
        if (context == null) {
            Log.e("MultiLanguageUtil", "language No context, MultiLanguageUtil will not work!");
            return;
        }
        Context appContext = context.getApplicationContext();
        Log.e("MultiLanguageUtil", "language setConfiguration " + context);

        Locale locale = getLanguageLocale(language);
        Locale.setDefault(locale);
        // The configuration is set to the new locale and pushed through updateConfiguration on the
        // application resources, so strings resolved through the application context afterwards
        // use that locale.
        Configuration configuration = appContext.getResources().getConfiguration();
        configuration.setLocale(locale);
        context.createConfigurationContext(configuration);
        Resources resources = appContext.getResources();
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
    }

    /**
     * Derived from the current default locale, not from the stored SAVE_LANGUAGE value.
     */
    public String getLanguageType() {
        return getLanguageLocale();
    }

    /**
     * The bundled string is resolved first even when a pack entry wins. Pack text containing
     * "color=" has every double quote removed, so <font color="red"> becomes <font color=red>.
     */
    public String getText(String key, int defaultID) {
        String txt = App.mContext.getString(defaultID);

        if (texts.containsKey(key)) {
            String text = (String) texts.get(key);

            // 含 color= 的文本去掉引号
            if (!TextUtils.isEmpty(text) && text.contains("color=")) {
                text = text.replace("\"", "");
            }

            return text;
        }

        return txt;
    }

    /**
     * If String.format throws on a pack entry, the error is logged and the raw unformatted pack
     * string is returned, not the bundled fallback.
     */
    public String getTextArgs(String key, int defaultID, Object... args) {
        String txt = App.mContext.getString(defaultID, args);
        if (texts.containsKey(key)) {
            try {
                txt = (String) texts.get(key);
                txt = String.format(txt, args);
            } catch (Exception e) {
                LogUtil.dx(String.format("语言获取错误：key=%s,args=%s", key, Arrays.toString(args)));
            }
        }
        return txt;
    }

    /**
     * 设置多语言背景
     */
    public void setBackground(View view, String key, int defaultBgID, boolean isFill) {
        // The pack image is decoded at full size. A missing key or a failed decode falls back to
        // defaultBgID. With isFill, both sides become MATCH_PARENT; otherwise a 300x120 bitmap
        // gives 300x120 layout params. An exception while sizing is caught after the background is
        // already set.
        LogUtil.dx("key=" + key + " containsKey=" + imagePaths.containsKey(key));
        if (imagePaths.containsKey(key)) {
            Bitmap b = BitmapFactory.decodeFile((String) imagePaths.get(key));
            if (b != null) {
                view.setBackground(new BitmapDrawable(view.getResources(), b));
                try {
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    if (isFill) {
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else {
                        if (b.getWidth() > 0 && b.getHeight() > 0) {
                            lp.width = b.getWidth();
                            lp.height = b.getHeight();
                        } else {
                            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                view.setBackgroundResource(defaultBgID);
            }
        } else {
            view.setBackgroundResource(defaultBgID);
        }
    }

    public void setBackground(View view, String key, int defaultID) {
        setBackground(view, key, defaultID, false);
    }

    /**
     * Hands the file path to setImageURI without decoding it first, so a listed but unreadable
     * file does not fall back to defaultID.
     */
    public void setImage(ImageView view, String key, int defaultID) {
        if (imagePaths.containsKey(key)) {
            view.setImageURI(Uri.parse((String) imagePaths.get(key)));
        } else {
            view.setImageResource(defaultID);
        }
    }
}
