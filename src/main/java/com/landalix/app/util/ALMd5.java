package com.landalix.app.util;

import com.talrera.compose.util.MD5;

/**
 * MD5 of a string's UTF-8 bytes as 32 lower-case hex digits (request signs).
 */
public class ALMd5 {

    public static String encode(String text) {
        return MD5.hexDigest(text == null ? "" : text);
    }
}
