package com.elledor.webtv.basiclib.utils.glide;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request options for list covers: a placeholder while loading and an image on error.
 */
public class GlideOptionsUtils {
    private static GlideOptionsUtils instance;

    /**
     * Holds no state; each call builds new RequestOptions, so callers may change the result
     * without affecting others.
     */
    public static synchronized GlideOptionsUtils getInstance() {
        if (instance == null) {
            instance = new GlideOptionsUtils();
        }
        return instance;
    }

    /**
     * placeholder and error are drawable resource ids.
     */
    public RequestOptions getOptions(int placeholder, int error) {
        return new RequestOptions().placeholder(placeholder).error(error);
    }

    /** As getOptions, with corners rounded by radius dp. */
    public RequestOptions getCustomOptions(int placeholder, int error, int radius) {
        // CenterCrop first so the rounded corners fall on the visible crop; radius 8 dp at density
        // 3 gives 24 px.
        return new RequestOptions().placeholder(placeholder).error(error)
                .transform(new CenterCrop(), new RoundedCorners(GlideRoundTransform.dp2px(radius)));
    }
}
