/*
 * Serializes a string-keyed map to JSON, using a new default Gson on each call.
 */
package com.ixvafen.youyou.utils;

import com.google.gson.Gson;

import java.util.Map;

public class StringUtil {
    public static String toJson(Map<String, Object> map) {
        return new Gson().toJson(map);
    }
}
