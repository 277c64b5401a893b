/*
 * Uses reflection to find the class given as a type argument in a class's generic superclass
 * declaration, climbing the superclass chain until a usable argument is found.
 */
package quaralix.esaisj.basic_core.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 泛型工具：取子类声明的父类泛型参数
 */
public class GenericsUtils {

    /**
     * 取 clazz 父类上声明的第一个泛型参数的类；clazz 自身未声明时沿父类向上找
     */
    public static Class getSingleParameterType(Class clazz) {
        return getParameterType(clazz, 0);
    }

    public static Class getParameterType(Class clazz, int index) {
        Class current = clazz;
        while (current != null && current != Object.class) {
            Type type = current.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] params = ((ParameterizedType) type).getActualTypeArguments();
                // If the index is past this superclass's arguments, or the argument is a type
                // variable or wildcard, nothing is returned here and the search moves up one
                // level.
                if (index < params.length) {
                    Type param = params[index];
                    if (param instanceof Class) {
                        return (Class) param;
                    }
                    if (param instanceof ParameterizedType) {
                        // For an argument such as List<String>, the raw List class is returned.
                        return (Class) ((ParameterizedType) param).getRawType();
                    }
                }
            }
            current = current.getSuperclass();
        }
        // Fallback when no ancestor below Object supplies a class at that index.
        return Object.class;
    }
}
