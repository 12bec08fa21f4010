package com.ixvafen.youyou.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES wrapping of the request JSON: AES/CBC/PKCS5Padding with the project's key and IV, Base64
 * encoded; the server unwraps the jsonString field with the same scheme.
 */
public class AESOperator {
    private static final String KEY = "ixvafenYouYouKey";
    private static final String IV = "ixvafenYouYou_IV";

    public static String getJsonString(String json) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"),
                    new IvParameterSpec(IV.getBytes("UTF-8")));
            return Base64.encodeToString(cipher.doFinal(json.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
