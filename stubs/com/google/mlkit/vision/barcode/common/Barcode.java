// Stand-in for ML Kit's Barcode (its scanner is native): one code found by ZXing, with its text and what the text holds.
package com.google.mlkit.vision.barcode.common;

import android.graphics.Rect;

import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

public class Barcode {

    /**
     * These numbers differ from ML Kit's, where TYPE_TEXT is 7, TYPE_URL 8 and TYPE_WIFI 9.
     * E-mail, phone, SMS and other kinds all come out as TYPE_TEXT here.
     */
    public static final int TYPE_CONTACT_INFO = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_URL = 3;
    public static final int TYPE_WIFI = 4;

    private final int format;
    private final String rawValue;
    private final Rect boundingBox;
    private final int valueType;
    private final ContactInfo contactInfo;
    private final UrlBookmark url;
    private final WiFi wifi;

    /** format is one bit per ZXing format; parsed is ZXing's reading of the text. */
    public Barcode(int format, String rawValue, Rect boundingBox, ParsedResult parsed) {
        this.format = format;
        this.rawValue = rawValue;
        this.boundingBox = boundingBox;
        if (parsed instanceof WifiParsedResult) {
            WifiParsedResult w = (WifiParsedResult) parsed;
            valueType = TYPE_WIFI;
            wifi = new WiFi(w.getSsid(), w.getPassword());
            url = null;
            contactInfo = null;
        } else if (parsed instanceof URIParsedResult) {
            valueType = TYPE_URL;
            url = new UrlBookmark(((URIParsedResult) parsed).getURI());
            wifi = null;
            contactInfo = null;
        } else if (parsed instanceof AddressBookParsedResult) {
            valueType = TYPE_CONTACT_INFO;
            contactInfo = new ContactInfo(((AddressBookParsedResult) parsed).getNames());
            url = null;
            wifi = null;
        } else {
            valueType = TYPE_TEXT;
            url = null;
            wifi = null;
            contactInfo = null;
        }
    }

    public int getFormat() {
        return format;
    }

    public String getRawValue() {
        return rawValue;
    }

    public int getValueType() {
        return valueType;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public UrlBookmark getUrl() {
        return url;
    }

    public WiFi getWifi() {
        return wifi;
    }

    public static class ContactInfo {
        private final String[] names;

        ContactInfo(String[] names) {
            this.names = names;
        }

        @Override
        public String toString() {
            return names == null ? "" : String.join(", ", names);
        }
    }

    public static class UrlBookmark {
        private final String url;

        UrlBookmark(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class WiFi {
        private final String ssid;
        private final String password;

        WiFi(String ssid, String password) {
            this.ssid = ssid;
            this.password = password;
        }

        public String getSsid() {
            return ssid;
        }

        public String getPassword() {
            return password;
        }
    }
}
