// Stand-in for Chameleon's CmlEngine (page engine, not served by any registry). No page engine
// runs here: launchPage opens CmlContainerActivity, a plain stand-in page showing the URL. The
// engine keeps the app's registered modules and hands a page's call to them by reflection
// (invokeModule).
package com.didi.chameleon.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.didi.chameleon.sdk.container.CmlContainerActivity;
import com.didi.chameleon.sdk.module.CmlCallback;
import com.didi.chameleon.sdk.module.CmlMethod;
import com.didi.chameleon.sdk.module.CmlModule;
import com.didi.chameleon.sdk.module.CmlParam;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CmlEngine {

    private static final String TAG = "CmlEngine";
    private static final CmlEngine INSTANCE = new CmlEngine();

    /** Registered module classes by their @CmlModule alias. */
    private final Map<String, Class<?>> modules = new LinkedHashMap<>();
    /** One instance per module class, made on its first call. */
    private final Map<Class<?>, Object> moduleInstances = new HashMap<>();
    private final Gson gson = new Gson();
    private Context appContext;

    private CmlEngine() {
    }

    public static CmlEngine getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context and runs the config: its adapters, then its modules. */
    public void init(Context context, ICmlConfig config) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (config != null) {
            config.configAdapter();
            config.registerModule();
        }
    }

    /** Registers a class annotated with @CmlModule under its alias; a later class of the same alias wins. */
    public synchronized void registerModule(Class<?> moduleClass) {
        CmlModule module = moduleClass.getAnnotation(CmlModule.class);
        if (module == null) {
            Log.w(TAG, "registerModule: " + moduleClass.getName() + " has no @CmlModule");
            return;
        }
        modules.put(module.alias(), moduleClass);
        moduleInstances.remove(moduleClass);
    }

    /** Opens the page at url in CmlContainerActivity. */
    public void launchPage(Activity activity, String url, Map<String, Object> options) {
        activity.startActivity(pageIntent(activity, url, options));
    }

    /**
     * Opens the page at url in CmlContainerActivity; with requestCode >= 0 the result set by the
     * page (e.g. ModuleNavigator.close) comes back to activity.onActivityResult. The callback is
     * not used by the stand-in.
     */
    public void launchPage(Activity activity, String url, Map<String, Object> options, int requestCode, ICmlLaunchCallback callback) {
        Intent intent = pageIntent(activity, url, options);
        if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    private Intent pageIntent(Activity activity, String url, Map<String, Object> options) {
        Intent intent = new Intent(activity, CmlContainerActivity.class);
        intent.putExtra(CmlContainerActivity.EXTRA_URL, url);
        if (options != null) {
            HashMap<String, Serializable> extras = new HashMap<>();
            for (Map.Entry<String, Object> entry : options.entrySet()) {
                if (entry.getValue() instanceof Serializable) {
                    extras.put(entry.getKey(), (Serializable) entry.getValue());
                }
            }
            intent.putExtra(CmlContainerActivity.EXTRA_OPTIONS, extras);
        }
        return intent;
    }

    /**
     * Hands a page's call to the registered module: finds the module by its @CmlModule alias and
     * the method by its @CmlMethod alias, then calls it with, for each parameter, the JSON field
     * named by its @CmlParam (converted to the parameter's type; absent gives null, 0 or false),
     * the callback for a CmlCallback parameter, and the activity (or the application context) for
     * a Context/Activity parameter. Returns false when no such module method is registered.
     */
    public boolean invokeModule(Activity activity, String moduleAlias, String methodAlias, String argsJson, CmlCallback<?> callback) {
        Class<?> moduleClass;
        Object instance;
        synchronized (this) {
            moduleClass = modules.get(moduleAlias);
            if (moduleClass == null) {
                Log.w(TAG, "no module " + moduleAlias);
                return false;
            }
            instance = moduleInstances.get(moduleClass);
            if (instance == null) {
                try {
                    instance = moduleClass.getDeclaredConstructor().newInstance();
                } catch (Exception e) {
                    Log.e(TAG, "can't create module " + moduleClass.getName(), e);
                    return false;
                }
                moduleInstances.put(moduleClass, instance);
            }
        }
        Method method = findMethod(moduleClass, methodAlias);
        if (method == null) {
            Log.w(TAG, "no method " + methodAlias + " in module " + moduleAlias);
            return false;
        }
        JsonObject args = parseArgs(argsJson);
        Class<?>[] types = method.getParameterTypes();
        Type[] genericTypes = method.getGenericParameterTypes();
        Annotation[][] annotations = method.getParameterAnnotations();
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            CmlParam param = null;
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof CmlParam) {
                    param = (CmlParam) annotation;
                }
            }
            if (param != null) {
                values[i] = argValue(args.get(param.name()), types[i], genericTypes[i]);
            } else if (CmlCallback.class.isAssignableFrom(types[i])) {
                values[i] = callback;
            } else if (activity != null && types[i].isInstance(activity)) {
                values[i] = activity;
            } else if (appContext != null && types[i].isInstance(appContext)) {
                values[i] = appContext;
            } else {
                values[i] = defaultValue(types[i]);
            }
        }
        try {
            method.setAccessible(true);
            method.invoke(instance, values);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "call " + moduleAlias + "." + methodAlias + " failed", e);
            return false;
        }
    }

    private static Method findMethod(Class<?> moduleClass, String methodAlias) {
        for (Method method : moduleClass.getMethods()) {
            CmlMethod cmlMethod = method.getAnnotation(CmlMethod.class);
            if (cmlMethod != null && cmlMethod.alias().equals(methodAlias)) {
                return method;
            }
        }
        return null;
    }

    private static JsonObject parseArgs(String argsJson) {
        if (argsJson == null || argsJson.trim().isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(argsJson);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            Log.w(TAG, "bad arguments " + argsJson, e);
            return new JsonObject();
        }
    }

    private Object argValue(JsonElement value, Class<?> type, Type genericType) {
        if (value == null || value.isJsonNull()) {
            return defaultValue(type);
        }
        if (type == String.class && !value.isJsonPrimitive()) {
            return value.toString();
        }
        try {
            return gson.fromJson(value, genericType);
        } catch (RuntimeException e) {
            Log.w(TAG, "argument " + value + " is no " + genericType, e);
            return defaultValue(type);
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive()) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return '\0';
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        return 0;
    }
}
