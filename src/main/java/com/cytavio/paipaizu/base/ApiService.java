package com.cytavio.paipaizu.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cytavio.paipaizu.common.Constants;

import org.json.JSONObject;

import javax.inject.Inject;

/**
 * App-wide key/value and object store on the default SharedPreferences.
 * Strings and values are kept under their own key. Objects are kept per user: the entry under
 * Constants.USER_KEY_ALT is a JSON object whose member named TypeToken.get(clazz).toString()
 * holds the object's JSON, which is the layout DataCache.getUser() reads. Arguments are value
 * first, key second; a null value removes the entry.
 */
public class ApiService {

    /**
     * Key under which the current user key is kept (LoginAssist writes it).
     */
    private static final String USER_KEY_CACHE_KEY = "user key cache key";

    private final SharedPreferences prefs;

    private final Gson gson = new Gson();

    @Inject
    public ApiService(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The user key of the last session selects that user's objects again after a restart.
        String userKey = prefs.getString(USER_KEY_CACHE_KEY, null);
        if (!TextUtils.isEmpty(userKey)) {
            Constants.USER_KEY_ALT = userKey;
        }
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    /**
     * Never null: "" when nothing is stored.
     */
    public String getCachedString(String key) {
        String value = getString(key);
        return value == null ? "" : value;
    }

    public void putString(String value, String key) {
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    public void saveString(String value, String key) {
        putString(value, key);
    }

    public void putValue(Object value, String key) {
        putString(value == null ? null : String.valueOf(value), key);
    }

    public void saveValue(Object value, String key) {
        putValue(value, key);
    }

    public String getValue(String key) {
        return getString(key);
    }

    public synchronized <T> T getObject(Class<T> clazz) {
        try {
            JSONObject userObjects = readUserObjects();
            String name = TypeToken.get(clazz).toString();
            if (userObjects.has(name)) {
                return gson.fromJson(userObjects.getString(name), clazz);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public synchronized void putObject(Object value, Class clazz) {
        try {
            JSONObject userObjects = readUserObjects();
            String name = TypeToken.get(clazz).toString();
            if (value == null) {
                userObjects.remove(name);
            } else {
                userObjects.put(name, gson.toJson(value));
            }
            prefs.edit().putString(Constants.USER_KEY_ALT, userObjects.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JSONObject readUserObjects() throws Exception {
        String text = prefs.getString(Constants.USER_KEY_ALT, null);
        return TextUtils.isEmpty(text) ? new JSONObject() : new JSONObject(text);
    }

    public <T> T get(Class<T> clazz) {
        return getObject(clazz);
    }

    public <T> T load(Class<T> clazz) {
        // load/save keep app-wide objects (the system resources), the same for every user.
        String text = getString(TypeToken.get(clazz).toString());
        return TextUtils.isEmpty(text) ? null : gson.fromJson(text, clazz);
    }

    public <T> T readObject(Class<T> clazz) {
        return getObject(clazz);
    }

    public <T> T getUserObject(Class<T> clazz) {
        return getObject(clazz);
    }

    public void put(Object value, Class clazz) {
        putObject(value, clazz);
    }

    public void save(Object value, Class clazz) {
        putString(value == null ? null : gson.toJson(value), TypeToken.get(clazz).toString());
    }

    public void saveObject(Object value, Class clazz) {
        putObject(value, clazz);
    }

    public void writeObject(Object value, Class clazz) {
        putObject(value, clazz);
    }

    public void saveUserObject(Object value, Class clazz) {
        putObject(value, clazz);
    }
}
