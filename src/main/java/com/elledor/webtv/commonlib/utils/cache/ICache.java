/*
 * Declares a string-keyed store of objects that callers write, read, test, remove from and empty.
 */
package com.elledor.webtv.commonlib.utils.cache;

/**
 * A key/value store.
 */
public interface ICache {

    void put(String key, Object value);

    Object get(String key);

    void clear();

    boolean contains(String key);

    void remove(String key);
}
