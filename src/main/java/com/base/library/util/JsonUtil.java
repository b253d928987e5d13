package com.base.library.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON through Gson. Parsing gives null for text that is not JSON of the expected shape.
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static Map<String, Object> parseJsonToMap(String json) {
        try {
            return gson.fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String parseMapToJson(Map<?, ?> map) {
        return gson.toJson(map);
    }

    public static String parseListToJson(List<?> list) {
        return gson.toJson(list);
    }

    /**
     * The top-level members of an org.json object; nested objects and arrays stay as they are.
     */
    public static HashMap<String, Object> jsonToHashMap(JSONObject json) {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }
}
