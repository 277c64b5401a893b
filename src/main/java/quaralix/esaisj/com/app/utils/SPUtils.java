/*
 * Every read and write opens one of two SharedPreferences files through the application context.
 * Typed values go through the private put/get pair, which picks the storage type from the value's
 * runtime class and returns null on a type mismatch. Objects are stored as Base64 of Java
 * serialization and maps as Gson JSON, both as strings in sp_data.
 */
package quaralix.esaisj.com.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * App preferences: plain values, Serializable objects (Base64 of their serialized form) and
 * string-keyed maps (JSON). Values live in the "sp_data" file; the login phone, oaid and imei in
 * "sp_keep", which cleanSpData leaves alone.
 */
public class SPUtils {

    private static final String FILE_NAME = "sp_data";
    private static final String FILE_KEEP = "sp_keep";
    private static final String KEY_API_NAME = "apiName";

    /**
     * The application context is used, so passing an Activity opens the same file as any other
     * context.
     */
    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences keep(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_KEEP, Context.MODE_PRIVATE);
    }

    public static void setValue(Context context, String key, Object value) {
        put(sp(context), key, value);
    }

    public static <T> T getValue(Context context, String key, Class<T> clazz) {
        return get(sp(context), key, clazz);
    }

    /**
     * Writes to sp_keep; any key can be used, and it survives cleanSpData.
     */
    public static void setLoginPhoneValue(Context context, String key, Object value) {
        put(keep(context), key, value);
    }

    /**
     * Reads from sp_keep with the same type rules as getValue.
     */
    public static <T> T getOaidImeiValue(Context context, String key, Class<T> clazz) {
        return get(keep(context), key, clazz);
    }

    /**
     * A null object removes the key.
     */
    public static void setObject(Context context, String key, Object object) {
        // Null removes the key instead of storing anything.
        if (object == null) {
            sp(context).edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // The object and all its fields must be Serializable; if not, the exception is caught
            // and the old value stays.
            oos.writeObject(object);
            oos.close();
            // Base64.DEFAULT may add line breaks; getObject decodes with the same flag.
            sp(context).edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object getObject(Context context, String key) {
        String data = sp(context).getString(key, null);
        if (data == null) {
            return null;
        }
        try {
            // The stored class must still match its serialized form; any read failure gives null.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <V> void setHashMapData(Context context, String key, Map<String, V> map) {
        sp(context).edit().putString(key, new Gson().toJson(map)).apply();
    }

    public static <V> LinkedHashMap<String, V> getHashMapData(Context context, String key, Class<V> clazz) {
        String json = sp(context).getString(key, null);
        if (json == null) {
            return null;
        }
        // The parameterized type makes Gson build values of clazz. Without it, Integer values
        // would come back as Double inside a LinkedTreeMap.
        Type type = TypeToken.getParameterized(LinkedHashMap.class, String.class, clazz).getType();
        // Nothing here catches a parse error, so malformed JSON makes this call throw.
        return new Gson().fromJson(json, type);
    }

    public static void clearApiName(Context context) {
        sp(context).edit().remove(KEY_API_NAME).apply();
    }

    /**
     * Only sp_data is cleared; the sp_keep values remain.
     */
    public static void cleanSpData(Context context) {
        sp(context).edit().clear().apply();
    }

    /**
     * The type is checked in the order Boolean, Integer, Long, Float. Anything else, such as
     * Double or Short, is stored through toString, so 1.5d is saved as "1.5". A null value removes
     * the key.
     */
    private static void put(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(SharedPreferences sp, String key, Class<T> clazz) {
        // getAll returns the value whatever its stored type. This avoids the ClassCastException
        // that a typed getter would throw on a type mismatch.
        Object value = sp.getAll().get(key);
        if (value == null) {
            return null;
        }
        // A String request converts any stored type, so a stored Integer 3 is returned as "3".
        if (clazz == String.class) {
            return (T) value.toString();
        }
        // Any other request must match the stored class exactly: an Integer asked for as Long
        // gives null.
        return clazz.isInstance(value) ? (T) value : null;
    }
}
