/*
 * Holds app-wide cached state in a lazily created singleton and in static fields, and persists
 * string data in Android SharedPreferences. Loan, count, enabled, flag and head image path are
 * kept in memory only, so they reset when the process restarts. The save, read and clear methods
 * use the default preferences when no file name is given and a named private file otherwise.
 * getCacheRoot and getCachePath choose and create a cache directory, and getUser and getCustId
 * decode the stored user.
 */
package com.cytavio.paipaizu.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.cytavio.paipaizu.ApplicationController;
import com.cytavio.paipaizu.common.Constants;
import com.cytavio.paipaizu.http.model.CustLoanInfo;
import com.cytavio.paipaizu.http.model.User;
import com.cytavio.paipaizu.http.model.base.TreeData;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 应用程序数据缓存类
 */
public class DataCache {

    /**
     * Created on the first getInstance call. cachePath and treeData are static fields outside the
     * instance, read and written without getInstance.
     */
    private static DataCache instance = null;
    private static String cachePath = null;
    private static ArrayList<TreeData> treeData = null;
    /**
     * Nullable, so getFlag returns null until setFlag is called, unlike enabled, which starts
     * false.
     */
    private Boolean flag = null;
    private int count = 0;
    private boolean enabled = false;
    public static final String SHOW_WEB_PAGE_FILE = "showWebPage.html";
    private String headImagePath;
    private CustLoanInfo loan;

    private DataCache() {
    }

    public static CustLoanInfo getLoan() {
        return getInstance().loan;
    }

    public static void setLoan(CustLoanInfo l) {
        getInstance().loan = l;
    }

    public static void setCount(int n) {
        getInstance().count = n;
    }

    public static int getCount() {
        return getInstance().count;
    }

    public static boolean isEnabled() {
        return getInstance().enabled;
    }

    public static void setEnabled(boolean val) {
        getInstance().enabled = val;
    }

    public static void setFlag(Boolean val) {
        getInstance().flag = val;
    }

    public static Boolean getFlag() {
        return getInstance().flag;
    }
    public static void setHeadImagePath(String headImagePath) {
        getInstance().headImagePath = headImagePath;
    }
    public static String getHeadImagePath() {
        return getInstance().headImagePath;
    }
    public static DataCache getInstance() {
        if (instance == null) {
            instance = new DataCache();
        }
        return instance;
    }
    public static ArrayList<TreeData> getTreeData() {
        return treeData;
    }

    public static void setTreeData(ArrayList<TreeData> data) {
        treeData = data;
    }
    public static String getUserKey() {
        return Constants.USER_KEY_ALT;
    }

    /**
     * Computed once. For root "/cache/" and userId 42, the first call builds "/cache/42/", creates
     * the directory and stores the path. Later calls return that stored path whatever userId they
     * pass.
     */
    public static String getCachePath(Long userId) {
        String result;
        if (cachePath != null) {
            result = cachePath;
        } else {
            cachePath = getCacheRoot() + userId + File.separator;
            File file = new File(cachePath);
            if (!file.exists()) {
                file.mkdirs();
            }

            result = cachePath;
        }
        return result;
    }

    public static String getCacheRoot() {
        String path = null;
        // External cache is chosen when storage is mounted or not removable. getExternalCacheDir
        // can still return null; path then stays null, no directory is made and null is returned.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            //外部存储可用
            File dir = ApplicationController.getAppContext().getExternalCacheDir();
            if (dir != null) {
                path = dir.getPath() + File.separator;
            }

        } else {
            //外部存储不可用
            path = ApplicationController.getAppContext().getCacheDir().getPath() + File.separator;
        }
        if (path != null) {
            File file = new File(path);
            if(!file.exists()) {
                file.mkdirs();
            }
        }
        return path;
    }

    public User getUser() {
        User user = null;
        try {
            // The cached value is a JSON object. The User is read from the string stored under the
            // key equal to the TypeToken's text for User, which is the class's full name. A
            // missing cache, missing key or bad JSON is caught and gives null.
            TypeToken typeToken = TypeToken.get(User.class);
            JSONObject jsonObject = new JSONObject(readCache(getUserKey()));
            user = (new Gson()).fromJson(jsonObject.getString(typeToken.toString()), User.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    public static long getCustId() {
        User u = getInstance().getUser();
        // Returns 0 when no user, customer or customer id is cached, so 0 stands for none.
        return (u == null || u.getCust() == null || u.getCust().getId() == null) ? 0: u.getCust().getId();
    }

    public void saveCache(String key, String value) {
        com.lanlevan.tools.LogUtil.log(this.getClass().getName(), "存储缓存数据: key=" + key);
        // A null file name makes putPref write to the default preferences.
        putPref(ApplicationController.getAppContext(), null, key, value);
    }

    public void saveCacheInPrefs(String prefsName, String key, String value) {
        com.lanlevan.tools.LogUtil.log(this.getClass().getName(), "存储缓存数据：sp=" + prefsName + " key=" + key);
        putPref(ApplicationController.getAppContext(), prefsName, key, value);
    }

    public void clearCache(String key) {
        com.lanlevan.tools.LogUtil.log(this.getClass().getName(), "清除缓存数据：key=" + key);
        removePref(ApplicationController.getAppContext(), null, key);
    }

    public String readCache(String key) {
        String value = getPref(ApplicationController.getAppContext(), null, key, null);
        com.lanlevan.tools.LogUtil.log(this.getClass().getName(), "读取缓存数据: key=" + key);
        // Missing and empty values both come back as null, so callers only need a null check.
        if(!TextUtils.isEmpty(value)) {
            return value;
        }
        return null;
    }

    public String readCacheFromPrefs(String prefsName, String key) {
        String value = getPref(ApplicationController.getAppContext(), prefsName, key, null);
        com.lanlevan.tools.LogUtil.log(this.getClass().getName(), "读取缓存数据：sp=" + prefsName + " key=" + key);
        if(!TextUtils.isEmpty(value)) {
            return value;
        } else {
            return null;
        }
    }

    public Object readCacheAsObject(String prefsName, String key, Type type) {
        Object obj = null;
        String value = getPref(ApplicationController.getAppContext(), prefsName, key, null);
        com.lanlevan.tools.LogUtil.log(this.getClass().getName(), "读取缓存数据：sp=" + prefsName + " key=" + key);
        if(!TextUtils.isEmpty(value)) {
            try {
                // Dates are read in the pattern yyyy-MM-dd HH:mm:ss. A parse failure is printed
                // and gives null, the same as a missing value.
                obj = (new GsonBuilder()).setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(value, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    private void putPref(Context context, String prefsName, String key, String value) {
        if(context != null) {
            if(TextUtils.isEmpty(prefsName)) {
                // apply updates memory at once and writes to disk in the background. A null
                // context skips the write entirely.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putString(key, value);
                editor.apply();
            } else {
                SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
                editor.putString(key, value);
                editor.apply();
            }
        }
    }

    private String getPref(Context context, String prefsName, String key, String defaultValue) {
        if(context != null) {
            if(TextUtils.isEmpty(prefsName)) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                // The caller's default doubles as the result, so it is returned unchanged when the
                // context is null or the key is absent.
                defaultValue = prefs.getString(key, defaultValue);
            } else {
                SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                defaultValue = prefs.getString(key, defaultValue);
            }
        }
        return defaultValue;
    }

    private void removePref(Context context, String preName, String key) {
        if(context != null) {
            // An empty file name with a key removes that key from the default preferences. A named
            // file removes the key, or clears the whole file when the key is empty.
            if(TextUtils.isEmpty(preName) && !TextUtils.isEmpty(key)) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.remove(key);
                editor.apply();
            } else {
                SharedPreferences.Editor editor = context.getSharedPreferences(preName, Context.MODE_PRIVATE).edit();
                if(TextUtils.isEmpty(key)) {
                    editor.clear();
                } else {
                    editor.remove(key);
                }
                editor.apply();
            }
        }
    }

    public static void putPrefValue(Context context, String key, Object value) {
        if(context != null) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            // Only String, Integer, Long, Boolean and Float are written. Any other type, including
            // null, applies an empty edit and stores nothing.
            if(value instanceof String) {
                editor.putString(key, (String)value);
            } else if(value instanceof Integer) {
                editor.putInt(key, ((Integer)value).intValue());
            } else if(value instanceof Long) {
                editor.putLong(key, ((Long)value).longValue());
            } else if(value instanceof Boolean) {
                editor.putBoolean(key, ((Boolean)value).booleanValue());
            } else if(value instanceof Float) {
                editor.putFloat(key, ((Float)value).floatValue());
            }
            editor.apply();
        }
    }

    public static Object getPrefValue(Context context, String key, Object defaultValue) {
        if(context != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // The default value's type picks the getter, so it must match the stored type. A null
            // default, or one of an unlisted type, is returned without reading.
            if(defaultValue instanceof String) {
                defaultValue = prefs.getString(key, (String)defaultValue);
            } else if(defaultValue instanceof Integer) {
                defaultValue = Integer.valueOf(prefs.getInt(key, ((Integer)defaultValue).intValue()));
            } else if(defaultValue instanceof Long) {
                defaultValue = Long.valueOf(prefs.getLong(key, ((Long)defaultValue).longValue()));
            } else if(defaultValue instanceof Boolean) {
                defaultValue = Boolean.valueOf(prefs.getBoolean(key, ((Boolean)defaultValue).booleanValue()));
            } else if(defaultValue instanceof Float) {
                defaultValue = Float.valueOf(prefs.getFloat(key, ((Float)defaultValue).floatValue()));
            }
        }
        return defaultValue;
    }
}
