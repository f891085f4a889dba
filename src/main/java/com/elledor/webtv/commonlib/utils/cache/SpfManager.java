/*
 * Wraps one private SharedPreferences file, cache_sp, with typed reads and writes. getInstance
 * lazily creates a single instance from the application context using double-checked locking. The
 * preferences object and its editor are static, so every write goes through one shared Editor and
 * is saved asynchronously with apply. The ICache put and get store nothing and return null, so
 * callers must use the typed methods instead.
 */
package com.elledor.webtv.commonlib.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class SpfManager implements ICache {

    public static SpfManager instance;
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;
    public static final String SP_NAME="cache_sp";

    /**
     * Each call, including a direct one that bypasses getInstance, replaces the static
     * sharedPreferences and editor that every instance uses.
     */
    public SpfManager(Context context){
        sharedPreferences=context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
    }

    public static SpfManager getInstance(Context context){
        if(instance==null){
            synchronized (SpfManager.class){
                if(instance==null){
                    // Takes the application context, so the singleton does not hold the caller's
                    // activity.
                    instance=new SpfManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void put(String key, Object value) {

    }

    @Override
    public Object get(String key) {
        return null;
    }

    public void putInt(String key,int value){
        editor.putInt(key,value);
        editor.apply();
    }

    @Override
    public void clear() {
        // Removes every key in cache_sp, not only those written through this class.
        editor.clear().apply();
    }

    @Override
    public boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

    @Override
    public void remove(String key) {
        editor.remove(key);
        editor.apply();
    }

    public void putString(String key,String value){
        editor.putString(key,value);
        editor.apply();
    }

    public int getInt(String key,int defaultValue){
        return sharedPreferences.getInt(key,defaultValue);
    }

    /**
     * Takes a boxed Long, so a null value throws NullPointerException when it is unboxed for
     * putLong.
     */
    public void putLong(String key,Long value){
        editor.putLong(key,value);
        editor.apply();
    }

    public long getLong(String key,long defaultValue) {
        return sharedPreferences.getLong(key,defaultValue);
    }

    /**
     * A null Boolean likewise throws NullPointerException when it is unboxed.
     */
    public void putBoolean(String key, Boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public String getString(String key,String defaultValue){
        return sharedPreferences.getString(key,defaultValue);
    }
}
