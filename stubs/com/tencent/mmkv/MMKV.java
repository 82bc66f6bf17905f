// Stand-in for Tencent's MMKV (its native library does not load on the JVM): each MMKV id keeps its values in
// a SharedPreferences file of the running app, named after the id. Like MMKV, whose values carry no type, booleans
// and whole numbers are kept alike (as longs), so a key written as one kind reads back as another.
package com.tencent.mmkv;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";

    private final SharedPreferences prefs;

    private MMKV(String id) {
        prefs = ActivityThread.currentApplication().getSharedPreferences(id, Context.MODE_PRIVATE);
    }

    public static MMKV defaultMMKV() { return new MMKV(DEFAULT_ID); }

    public boolean encode(String key, boolean value) { return prefs.edit().putLong(key, value ? 1 : 0).commit(); }

    public boolean encode(String key, int value) { return prefs.edit().putLong(key, value).commit(); }

    public boolean encode(String key, long value) { return prefs.edit().putLong(key, value).commit(); }

    public boolean encode(String key, String value) { return prefs.edit().putString(key, value).commit(); }

    public boolean decodeBool(String key) { return decodeBool(key, false); }

    public boolean decodeBool(String key, boolean defaultValue) { return prefs.getLong(key, defaultValue ? 1 : 0) != 0; }

    public int decodeInt(String key, int defaultValue) { return (int) prefs.getLong(key, defaultValue); }

    public long decodeLong(String key, long defaultValue) { return prefs.getLong(key, defaultValue); }

    public String decodeString(String key, String defaultValue) { return prefs.getString(key, defaultValue); }
}
