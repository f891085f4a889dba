package com.elledor.webtv.commonlib.utils.qiniu;

/**
 * Turns an image address from the server into one Glide can load: no null, no surrounding blanks,
 * scheme-relative addresses ("//host/a.jpg") get http.
 */
public class ImageUrlUtils {

    private static final ImageUrlUtils INSTANCE = new ImageUrlUtils();

    public static ImageUrlUtils getInstance() {
        return INSTANCE;
    }

    public String formatUrl(String url) {
        if (url == null) {
            return "";
        }
        url = url.trim();
        return url.startsWith("//") ? "http:" + url : url;
    }
}
