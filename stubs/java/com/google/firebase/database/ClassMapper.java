/*
 * Part of the stand-in for Firebase Realtime Database (see FirebaseDatabase), whose real client
 * needs Google's servers: turns the app's values into tree nodes and back, following the rules of
 * Firebase's own mapper. An object is written as its public getters (getX and isX give the key x;
 * a leading run of capitals is lower-cased) and public fields; it is read back through its public
 * one-argument setters and public fields, with numbers converted to the setter's type. Keys the
 * class has no setter or field for are skipped with a warning.
 */
package com.google.firebase.database;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

final class ClassMapper {

    private static final String TAG = "ClassMapper";

    private ClassMapper() {
    }

    /**
     * The node for a value: a leaf (String, Boolean, Long, Double), a TreeMap of children, or
     * null for null and for a map or object with no non-null property.
     */
    static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        TreeMap<String, Object> children = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                putChild(children, (String) entry.getKey(), toNode(entry.getValue()));
            }
        } else {
            try {
                for (Method method : value.getClass().getMethods()) {
                    String name = method.getName();
                    if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                            || method.getReturnType() == void.class || method.getDeclaringClass() == Object.class) {
                        continue;
                    }
                    if (name.startsWith("get") && name.length() > 3) {
                        putChild(children, propertyName(name.substring(3)), toNode(method.invoke(value)));
                    } else if (name.startsWith("is") && name.length() > 2) {
                        putChild(children, propertyName(name.substring(2)), toNode(method.invoke(value)));
                    }
                }
                for (Field field : value.getClass().getFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                        putChild(children, field.getName(), toNode(field.get(value)));
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not serialize " + value.getClass().getName(), e);
            }
        }
        // An object with no public getter or field gives null here, so it is left out of its
        // parent. Firebase's own mapper throws for a class with no properties to serialize.
        return children.isEmpty() ? null : children;
    }

    private static void putChild(Map<String, Object> children, String key, Object node) {
        if (node != null) {
            children.put(key, node);
        }
    }

    private static String propertyName(String name) {
        char[] chars = name.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    /**
     * A copy of the node the caller may change: leaves as they are, children in a HashMap.
     */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) entry.getKey(), toPlain(entry.getValue()));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    static <T> T toObject(Object node, Class<T> type) {
        if (node == null) {
            return null;
        }
        if (type == Object.class || type == Map.class) {
            return (T) toPlain(node);
        }
        if (type == String.class) {
            if (node instanceof String) {
                return (T) node;
            }
        } else if (type == Boolean.class || type == boolean.class) {
            if (node instanceof Boolean) {
                return (T) node;
            }
        } else if (type == Integer.class || type == int.class) {
            if (node instanceof Number) {
                // An int target takes the low 32 bits of any number, so 4294967297 gives 1.
                // Firebase's own mapper throws for a value outside the int range instead.
                return (T) Integer.valueOf(((Number) node).intValue());
            }
        } else if (type == Long.class || type == long.class) {
            if (node instanceof Number) {
                return (T) Long.valueOf(((Number) node).longValue());
            }
        } else if (type == Double.class || type == double.class) {
            if (node instanceof Number) {
                return (T) Double.valueOf(((Number) node).doubleValue());
            }
        } else if (type == Float.class || type == float.class) {
            if (node instanceof Number) {
                return (T) Float.valueOf(((Number) node).floatValue());
            }
        } else if (node instanceof Map) {
            return toBean((Map<String, Object>) node, type);
        }
        // This stub throws a plain RuntimeException for a value it cannot convert. Firebase's own
        // mapper throws DatabaseException, so code that catches only DatabaseException will not
        // catch this one.
        throw new RuntimeException("Failed to convert a value of type " + node.getClass().getName()
                + " to " + type.getName());
    }

    private static <T> T toBean(Map<String, Object> node, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T bean = constructor.newInstance();
            for (Map.Entry<String, Object> entry : node.entrySet()) {
                Method setter = setter(type, entry.getKey());
                if (setter != null) {
                    setter.invoke(bean, toObject(entry.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                Field field = field(type, entry.getKey());
                if (field != null) {
                    field.set(bean, toObject(entry.getValue(), field.getType()));
                } else {
                    Log.w(TAG, "No setter/field for " + entry.getKey() + " found on class " + type.getName());
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + type.getName(), e);
        }
    }

    private static Method setter(Class<?> type, String key) {
        for (Method method : type.getMethods()) {
            String name = method.getName();
            if (name.startsWith("set") && name.length() > 3 && method.getParameterTypes().length == 1
                    && method.getReturnType() == void.class && !Modifier.isStatic(method.getModifiers())
                    && propertyName(name.substring(3)).equals(key)) {
                return method;
            }
        }
        return null;
    }

    private static Field field(Class<?> type, String key) {
        for (Field field : type.getFields()) {
            if (field.getName().equals(key) && !Modifier.isStatic(field.getModifiers())) {
                return field;
            }
        }
        return null;
    }
}
