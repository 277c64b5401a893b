// Replacement for SilenceDut Router (com.silencedut.router): an in-process message router.
// register(obj)/unregister(obj) keep the receivers; getReceiver(I.class) returns a proxy of
// interface I whose every call is delivered to each registered receiver implementing I, on the
// Android main thread: at once when called on the main thread, else posted to it.
// A method that returns a value gives back the last receiver's answer when called on the main
// thread (else the type's default value).
package com.silencedut.router;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Router {
    private static final String TAG = "Router";
    private static final Router INSTANCE = new Router();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Object> receivers = new CopyOnWriteArrayList<>();
    private final ConcurrentHashMap<Class<?>, Object> proxies = new ConcurrentHashMap<>();

    private Router() {
    }

    public static Router instance() {
        return INSTANCE;
    }

    public void register(Object receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void unregister(Object receiver) {
        if (receiver != null) {
            receivers.remove(receiver);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getReceiver(final Class<T> receiverType) {
        Object proxy = proxies.get(receiverType);
        if (proxy == null) {
            proxy = Proxy.newProxyInstance(receiverType.getClassLoader(), new Class<?>[]{receiverType},
                    new Delivery(receiverType));
            Object previous = proxies.putIfAbsent(receiverType, proxy);
            if (previous != null) {
                proxy = previous;
            }
        }
        return (T) proxy;
    }

    private final class Delivery implements InvocationHandler {
        private final Class<?> receiverType;

        Delivery(Class<?> receiverType) {
            this.receiverType = receiverType;
        }

        @Override
        public Object invoke(Object proxy, final Method method, final Object[] args) {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return "Router receiver proxy for " + receiverType.getName();
                }
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Object answer = deliver(method, args);
                return answer != null ? answer : defaultValue(method.getReturnType());
            }
            mainHandler.post(() -> deliver(method, args));
            return defaultValue(method.getReturnType());
        }

        private Object deliver(Method method, Object[] args) {
            List<Object> targets = new ArrayList<>();
            for (Object receiver : receivers) {
                if (receiverType.isInstance(receiver)) {
                    targets.add(receiver);
                }
            }
            Object answer = null;
            for (Object target : targets) {
                try {
                    method.setAccessible(true);
                    answer = method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "cannot call " + method + " on " + target, e);
                }
            }
            return answer;
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return (char) 0;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        return 0d;
    }
}
