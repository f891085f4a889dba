package com.elledor.webtv.basiclib.utils.network.cache.model;

/**
 * How responses are cached; the app asks for none.
 */
public enum CacheMode {
    /**
     * The only mode, so nothing is ever cached.
     */
    NO_CACHE
}
