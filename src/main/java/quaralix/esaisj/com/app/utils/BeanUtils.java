/*
 * Makes shallow copies of objects by reflection. The one-argument copy and copyList clone into the
 * source's own class. The two-argument forms fill a new target-class instance from source fields
 * whose name and type name match. getFields gathers the declared fields of a class and each
 * superclass below Object. The newInstance helpers use the no-argument constructor, so every class
 * involved needs an accessible one. Field values are assigned as they are, so referenced objects
 * are shared, not cloned.
 */
package quaralix.esaisj.com.app.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class BeanUtils {

    @SuppressWarnings("unchecked")
    public static <T> T copy(T source) {
        // A null source gives null.
        if (Objects.isNull(source)) {
            return null;
        }

        // The runtime class is used, so a subclass instance is copied as that subclass.
        Class<?> clazz = source.getClass();
        List<Field> fields = getFields(clazz);
        // Gives null if instantiation fails; a failed field read or write leaves the rest unset,
        // because the helper catches and prints.
        return newInstance(source, clazz, fields);
    }

    public static <T> List<T> copyList(List<T> sourceList) {
        if (Objects.isNull(sourceList) || sourceList.isEmpty()) {
            // The empty result is Collections.emptyList(), which cannot be added to.
            return Collections.emptyList();
        }

        // The class of the first non-null element is used for every element, and an all-null list
        // gives an empty result.
        Class<?> clazz = getClass(sourceList);

        if (Objects.isNull(clazz)) {
            return Collections.emptyList();
        }

        List<Field> fields = getFields(clazz);

        List<T> list = new ArrayList<>();
        // For a null element the instance is created but the first instance-field read throws and
        // is caught, so the element becomes a default-valued object instead of being skipped.
        for (T t : sourceList) {
            Object object = newInstance(t, clazz, fields);
            if (Objects.nonNull(object)) {
                list.add((T) object);
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public static <T> T copy(Object source, Class<T> clazz) {
        if (Objects.isNull(source) || Objects.isNull(clazz)) {
            return null;
        }
        List<Field> sourceFields = getFields(source.getClass());
        List<Field> targetFields = getFields(clazz);

        Object instance = null;
        try {
            // Any failure is printed and null is returned.
            instance = newInstance(source, clazz, sourceFields, targetFields);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (T) instance;
    }

    @SuppressWarnings("unchecked")
    public static <T, K> List<K> copyList(List<T> newSource, Class<K> clazz) {
        if (Objects.isNull(newSource) || newSource.isEmpty()) {
            return Collections.emptyList();
        }

        if (Objects.isNull(clazz)) {
            return Collections.emptyList();
        }

        Class<?> sourceClazz = getClass(newSource);

        if (Objects.isNull(sourceClazz)) {
            return Collections.emptyList();
        }

        List<Field> sourceFields = getFields(sourceClazz);
        List<Field> targetFields = getFields(clazz);

        List<K> list = new ArrayList<>();
        for (T t : newSource) {
            if (Objects.nonNull(t)) {
                Object instance = null;
                try {
                    // The add is inside the try, so an element that fails is left out of the
                    // result.
                    instance = newInstance(t, clazz, sourceFields, targetFields);
                    list.add((K) instance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    // 获取类
    private static <T> Class<?> getClass(List<T> sourceList) {
        // Stays null only if every element is null.
        Class<?> clazz = null;
        for (T t : sourceList) {
            if (Objects.nonNull(t)) {
                clazz = t.getClass();
                break;
            }
        }

        return clazz;
    }


    private static <T> T newInstance(T source, Class<?> clazz, List<Field> fields) {
        Object object = null;
        try {
            // Class.newInstance needs an accessible no-argument constructor. Static fields are
            // skipped, so only per-instance state is copied.
            object = clazz.newInstance();
            for (Field f : fields) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                f.setAccessible(true);
                f.set(object, f.get(source));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (T) object;
    }

    private static <T> T newInstance(Object source, Class<T> clazz, List<Field> sourceFields, List<Field> targetFields) throws Exception {
        // 创建目标对象
        T instance = clazz.newInstance();
        // 未找到目标的字段
        if (targetFields.isEmpty()) {
            return instance;
        }

        // Static source fields are read too, but a static target field is skipped. Since
        // targetFields lists the class's own fields before inherited ones, a name that appears
        // twice matches the subclass's field.
        for (Field field : sourceFields) {
            field.setAccessible(true);

            Object sourceValue = field.get(source);

            Field f = getSameField(field, targetFields);
            if (Objects.isNull(f) || Modifier.isStatic(f.getModifiers())) {
                continue;
            }

            f.setAccessible(true);
            f.set(instance, sourceValue);
        }

        return instance;
    }

    /**
     * A match needs equal names and equal fully qualified type names, so int id does not match
     * Integer id.
     */
    private static Field getSameField(Field sourceFiled, List<Field> targetFields) {
        String name = sourceFiled.getName();
        String type = sourceFiled.getType().getName();

        for (Field field : targetFields) {
            if (name.equals(field.getName()) && type.equals(field.getType().getName())) {
                return field;
            }
        }
        return null;
    }

    // 获取该类的变量，包括父类的变量
    private static List<Field> getFields(Class<?> clazz) {
        List<Field> fs = new ArrayList<>();
        // getDeclaredFields includes private fields but not inherited ones; the superclass walk
        // adds those.
        Field[] fields = clazz.getDeclaredFields();
        if (fields.length > 0) {
            fs.addAll(Arrays.asList(fields));
        }
        return getSuperClassFields(clazz, fs);
    }

    // 递归获取所有父类的成员变量
    private static List<Field> getSuperClassFields(Class<?> sourceClazz, List<Field> fs) {
        Class<?> superClass = sourceClazz.getSuperclass();// 得到父类

        // Recursion stops at Object, whose fields are never included, or when there is no
        // superclass.
        if (Objects.isNull(superClass) || Object.class.getName().equals(superClass.getName())) {
            return fs;
        }

        Field[] superFields = superClass.getDeclaredFields();
        // A superclass that declares no fields adds nothing, and the walk continues above it.
        if (superFields.length == 0) {
            return getSuperClassFields(superClass, fs);
        }
        // Superclass fields are appended after the subclass's own, which fixes the list order that
        // getSameField searches.
        fs.addAll(Arrays.asList(superFields));

        return getSuperClassFields(superClass, fs);
    }
}
