package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for MMKV (com.tencent:mmkv): its native library does not load on the JVM that runs the
 * app here. Same calls; each id is a key-value table kept in memory for the life of the process.
 * Parcelables are stored marshalled, so a read gives a copy as with the real library.
 */
public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static String rootDir;

    private final Map<String, Object> values = new HashMap<>();

    private MMKV() {
    }

    public static String initialize(Context context) {
        // The folder is only remembered as the mark that initialize ran; nothing is created or
        // written there, while the real library keeps each id's files in it.
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = INSTANCES.get(mmapID);
        if (kv == null) {
            kv = new MMKV();
            INSTANCES.put(mmapID, kv);
        }
        return kv;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    private synchronized boolean put(String key, Object value) {
        values.put(key, value);
        return true;
    }

    private synchronized Object value(String key) {
        return values.get(key);
    }

    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, float value) { return put(key, value); }
    public boolean encode(String key, double value) { return put(key, value); }
    public boolean encode(String key, String value) { return value == null ? removeKey(key) : put(key, value); }
    public boolean encode(String key, byte[] value) { return value == null ? removeKey(key) : put(key, value.clone()); }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            return removeKey(key);
        }
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return put(key, new Marshalled(bytes));
    }

    private boolean removeKey(String key) {
        removeValueForKey(key);
        return true;
    }

    /**
     * Each decode method here gives defaultValue when the key holds another type, whereas the real
     * library keeps no type with a value and decodes the stored bytes as the type asked for.
     */
    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = value(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = value(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = value(key);
        return v instanceof Long ? (Long) v : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = value(key);
        return v instanceof Float ? (Float) v : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = value(key);
        return v instanceof Double ? (Double) v : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        Object v = value(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        Object v = value(key);
        return v instanceof byte[] ? ((byte[]) v).clone() : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        Object v = value(key);
        if (!(v instanceof Marshalled) || tClass == null) {
            return defaultValue;
        }
        byte[] bytes = ((Marshalled) v).bytes;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Field creator = tClass.getField("CREATOR");
            Parcelable.Creator<T> c = (Parcelable.Creator<T>) creator.get(null);
            return c.createFromParcel(parcel);
        } catch (Exception e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized void removeValueForKey(String key) {
        values.remove(key);
    }

    public synchronized void clearAll() {
        values.clear();
    }

    public void clearMemoryCache() {
        // Everything is kept in memory; there is no separate cache to drop.
    }

    private static final class Marshalled {
        final byte[] bytes;

        Marshalled(byte[] bytes) {
            this.bytes = bytes;
        }
    }
}
