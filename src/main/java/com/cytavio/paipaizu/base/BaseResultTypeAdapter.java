/*
 * Converts between the server's JSON envelope and BaseResult for Gson. Deserialization reads
 * reqResult.code and reqResult.msg into an OptResult, then turns data into a typed object or a
 * string according to the first generic argument of the requested type. Any exception while
 * parsing is replaced by a result with code -999 and a fixed message. Serialization writes data as
 * a JSON string next to flat code and msg fields. createGson builds a separate Gson for the typed
 * data, whose Long adapter also accepts date text.
 */
package com.cytavio.paipaizu.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.cytavio.paipaizu.http.model.base.BaseResult;
import com.zealfi.common.retrofit_rx.http.resmodel.OptResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class BaseResultTypeAdapter implements JsonDeserializer, JsonSerializer {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return deserializeResult(json, typeOfT, context);
    }


    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // src must be a BaseResult; any other object throws ClassCastException here.
        return serializeResult((BaseResult) src, typeOfSrc, context);
    }

    /**
     * Deserialize JSONObject to entity object
     */
    public BaseResult deserializeResult(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        BaseResult result;
        // Any Exception raised while parsing is caught below and turned into the -999 result. This
        // covers a missing reqResult, code or msg, non-object input, and data that does not fit
        // the target type.
        try {
            JsonObject jsonElement = element.getAsJsonObject();
            result = new BaseResult();
            OptResult reqResult = new OptResult();
            result.setReqResult(reqResult);
            JsonObject resultJson = jsonElement.getAsJsonObject("reqResult");
            reqResult.setCode(resultJson.get("code").getAsInt());
            reqResult.setMsg(resultJson.get("msg").getAsString());
            // Explicit JSON null gives null data. An absent data key returns Java null instead,
            // which fails the instanceof test and ends in elementToString, which also yields null.
            if (jsonElement.get("data") instanceof JsonNull) {
                result.setData(null);
            } else {
                // For BaseResult<User> the first type argument is User, so data is parsed into a
                // User. For a raw BaseResult, or a type with no arguments, data is kept as its
                // text.
                if (type instanceof ParameterizedType && jsonElement.get("data") != null) {
                    ParameterizedType parameterizedType = (ParameterizedType) type;
                    if (parameterizedType.getActualTypeArguments().length > 0) {
                        Type realClazzType = parameterizedType.getActualTypeArguments()[0];
                        // String data is kept as text. Other data is turned back into text and parsed
                        // with createGson, so Long fields inside it also accept date strings.
                        if (realClazzType == String.class) {
                            result.setData(elementToString(jsonElement.get("data")));
                        } else {
                            result.setData(createGson().fromJson(elementToString(jsonElement.get("data")), realClazzType));
                        }
                    } else {
                        result.setData(elementToString(jsonElement.get("data")));
                    }
                } else {
                    result.setData(elementToString(jsonElement.get("data")));
                }

            }
        } catch (Exception ex) {
            // Fallback result: null data, code -999 and a fixed message, so the caller still
            // receives a non-null BaseResult.
            result = new BaseResult();
            result.setData(null);
            OptResult reqResult = new OptResult();
            reqResult.setCode(-999);
            reqResult.setMsg("服务器开小差了，稍后再试");
            result.setReqResult(reqResult);
        }
        return result;
    }

    /**
     * Objects and arrays become their compact JSON text. Primitives give their plain value, so the
     * JSON string "abc" becomes abc without quotes and the number 12 becomes "12". JsonNull never
     * reaches here from deserializeResult, because it is handled first.
     */
    private String elementToString(JsonElement jsonElement) {
        String result = null;
        if (jsonElement != null) {
            if (jsonElement instanceof JsonObject) {
                result = jsonElement.toString();
            } else if (jsonElement instanceof JsonArray) {
                result = jsonElement.getAsJsonArray().toString();
            } else {
                result = jsonElement.getAsString();
            }
        }
        return result;
    }

    /**
     * Serialize the entity object to JSONObject
     */
    public JsonElement serializeResult(BaseResult src, Type type, JsonSerializationContext context) {
        // Data is written as a JSON string, not a nested object, e.g. {"data":"{\"id\":1}"}. On
        // the raw type path null data is written as JSON null.
        JsonObject jsonElement = new JsonObject();
        // With a type argument, data goes through a default Gson, so a String value is quoted
        // again inside the string and null data becomes the text null.
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            if (parameterizedType.getActualTypeArguments().length > 0) {
                Type realClazzType = parameterizedType.getActualTypeArguments()[0];
                jsonElement.add("data", new JsonPrimitive(new GsonBuilder().create().toJson(src.getData())));

            } else {
                jsonElement.add("data", new JsonPrimitive(src.getData().toString()));
            }
        } else {
            jsonElement.add("data", src.getData() == null ? JsonNull.INSTANCE : new JsonPrimitive(src.getData().toString()));
        }

        // code and msg come from getErrorCode and getErrorMsg and are written at the top level,
        // beside data.
        jsonElement.add("code", new JsonPrimitive(src.getErrorCode()));
        jsonElement.add("msg", new JsonPrimitive(src.getErrorMsg()));
        return jsonElement;
    }

    /**
     * Each call builds a fresh Gson and a fresh SimpleDateFormat, so the format object is not
     * shared between parses.
     */
    private Gson createGson() {

        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

        JsonSerializer<Long> jsonSerializer = new JsonSerializer<Long>() {

            @Override
            public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
                return src == null ? null : new JsonPrimitive(src);
            }

        };
        JsonDeserializer<Long> jsonDeserializer = new JsonDeserializer<Long>() {

            @Override
            public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                    throws JsonParseException {
                // Numbers and numeric strings parse directly. Other text in the pattern yyyy-MM-dd
                // HH:mm:ss.SSS becomes epoch milliseconds in the default time zone, and text
                // matching neither gives null. Failures other than ParseException, such as an
                // object value, propagate and end in the -999 result.
                Long time = null;
                try {
                    time = json.getAsLong();
                } catch (Exception e) {
                    try {
                        time = dateFormat.parse(json.getAsString()).getTime();
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }
                }
                return time;
            }

        };

        // Both adapters are registered for boxed Long only, so primitive long fields keep Gson's
        // default handling and do not accept date text.
        return new GsonBuilder()
                .registerTypeAdapter(Long.class, jsonSerializer)
                .registerTypeAdapter(Long.class, jsonDeserializer)
                .create();
    }
}
