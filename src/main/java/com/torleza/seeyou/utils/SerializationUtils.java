/*
 * Maps reflected fields to their JSON names and classes to name-to-field maps, in the way Gson
 * names fields. Results are cached in concurrent maps. Both methods are synchronized, so each
 * entry is computed once and then reused.
 */
package com.torleza.seeyou.utils;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;

public class SerializationUtils {

    private static final ConcurrentHashMap<Field, String> fieldNameCache = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<Class, ConcurrentHashMap<String, Field>> classFieldCache = new ConcurrentHashMap<>();

    /**
     * Only the SerializedName value is used, and its alternate names are ignored. A field without
     * the annotation maps to its Java name.
     */
    public static synchronized String getSerializedName(Field field){
        String name = fieldNameCache.get(field);
        if(name == null){
            if(field.isAnnotationPresent(SerializedName.class)) {
                SerializedName annotation = field.getAnnotation(SerializedName.class);
                name = annotation.value();
            }
            else
                name = field.getName();
            fieldNameCache.put(field, name);
        }
        return name;
    }

    public static synchronized ConcurrentHashMap<String, Field> getFieldMap(Class clazz){
        ConcurrentHashMap<String, Field> fieldMap = classFieldCache.get(clazz);
        if(fieldMap == null){
            fieldMap = new ConcurrentHashMap<>();
            // getDeclaredFields covers this class only, not its superclasses, and includes static
            // fields. If two fields share a serialized name, the later one replaces the earlier.
            Field[] declaredFields = clazz.getDeclaredFields();
            for(Field field : declaredFields){
                String name = getSerializedName(field);
                fieldMap.put(name, field);
            }
            classFieldCache.put(clazz, fieldMap);
        }
        return fieldMap;
    }
}
