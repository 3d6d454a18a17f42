package com.rentetra.xinshidai.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns a request bean into request parameters.
 */
public class BeanUtil {

    /**
     * The declared fields of the object and of its superclasses, name to value as text.
     * Null fields are left out; a null object gives an empty map.
     */
    public static Map<String, String> objectToMap(Object object) {
        Map<String, String> map = new LinkedHashMap<>();
        if (object == null) {
            return map;
        }
        for (Class<?> clazz = object.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || map.containsKey(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(object);
                    if (value != null) {
                        map.put(field.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException e) {
                    LogUtil.e("BeanUtil", e + "");
                }
            }
        }
        return map;
    }
}
