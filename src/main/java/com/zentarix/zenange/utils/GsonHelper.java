/*
 * Parses a JSON string into an instance of the given class with Gson, returning null instead of
 * throwing when parsing fails.
 */
package com.zentarix.zenange.utils;

import com.google.gson.Gson;

public class GsonHelper {

    public static <T> T GetGson(String JsonString, Class<T> tclass) {
        T data = null;

        try {
            data = new Gson().fromJson(JsonString, tclass);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;

    }

}
