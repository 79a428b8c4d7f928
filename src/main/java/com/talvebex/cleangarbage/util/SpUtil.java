/*
 * Stores values in one private preferences file. Maps are written as JSON object text and read
 * back into a HashMap of longs; totals are plain long entries. Writes use apply, so they go to
 * disk in the background.
 */
package com.talvebex.cleangarbage.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The app's SharedPreferences storage: per-day maps (kept as JSON text) and totals.
 */
public class SpUtil {
    /**
     * The one preferences file that every key shares.
     */
    private static final String NAME = "clean_garbage";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored map, or null when the key holds none.
     */
    public static Map<String, Long> getMap(Context context, String key) {
        String json = sp(context).getString(key, null);
        if (json == null) {
            return null;
        }
        // A fresh HashMap each call, so changes to it stay local until putMap.
        Map<String, Long> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                map.put(name, object.getLong(name));
            }
        } catch (JSONException e) {
            // Stored text that is not a JSON object of numbers also gives null.
            return null;
        }
        return map;
    }

    public static void putMap(Context context, String key, Map<String, Long> map) {
        // Replaces the whole entry with the map's JSON text.
        sp(context).edit().putString(key, new JSONObject(map).toString()).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        // apply updates memory at once, so a getLong right after sees the new value.
        sp(context).edit().putLong(key, value).apply();
    }
}
