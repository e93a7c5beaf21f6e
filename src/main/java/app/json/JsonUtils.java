/*
 * Wraps one shared Gson instance for converting objects to and from JSON, plus a list reader that
 * parses a JSON array and converts each element to the given class.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pelridor.xchat_framework.util.util.log.ActivityLogger;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    /**
     * Dates use the yyyy-MM-dd HH:mm:ss pattern, and HTML escaping is off so characters such as <
     * and > are written as they are.
     */
    public static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").disableHtmlEscaping().create();

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJsonClass(String json, Class<T> tClass) {
        return GSON.fromJson(json, tClass);
    }

    public static <T extends Serializable> List<T> fromJsonList(String json, Class<T> tClass) {
        JsonParser parser = new JsonParser();
        // Any failure, including input that is not a JSON array, is logged and yields null rather
        // than a partial list; an empty array gives an empty list.
        try {
            JsonArray array = parser.parse(json).getAsJsonArray();
            List<T> list = new ArrayList<>();
            for (JsonElement e : array) {
                list.add(GSON.fromJson(e, tClass));
            }
            return list;
        } catch (Exception e) {
            ActivityLogger.logThrowable(JsonUtils.class, e);
        }
        return null;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

}
