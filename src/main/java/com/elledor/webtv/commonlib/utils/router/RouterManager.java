/*
 * Wraps ARouter so callers open pages by path, with optional Bundle extras, transition animations
 * and a request code for a result. Each method builds a new postcard and navigates at once; the
 * result variants take an Activity. pushRouter maps a push notification's type code to a route
 * path and its extras, and ignores any type it does not know.
 */
package com.elledor.webtv.commonlib.utils.router;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.entity.PushParametersBean;

/**
 * Opens pages by their ARouter path; extras go in as a Bundle.
 */
public class RouterManager {

    /**
     * Route of the sign-in page, used by routerLogin.
     */
    public static final String LOGIN_PATH = "/users/login";

    public static void router(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static void router(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    public static void router(String path, Bundle bundle, int enterAnim, int exitAnim) {
        ARouter.getInstance().build(path).with(bundle).withTransition(enterAnim, exitAnim).navigation();
    }

    /**
     * Like the animated router, but started for a result that comes back to the activity with
     * requestCode.
     */
    public static void navigate(Activity activity, String path, int enterAnim, int exitAnim, int requestCode, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).withTransition(enterAnim, exitAnim).navigation(activity, requestCode);
    }

    public static void routerForResult(Activity activity, String path, int requestCode) {
        ARouter.getInstance().build(path).navigation(activity, requestCode);
    }

    public static void routerForResult(Activity activity, String path, Bundle bundle, int requestCode) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode);
    }

    /**
     * Opens the sign-in page; from an Activity its result comes back with requestCode.
     */
    public static void routerLogin(Context context, int requestCode) {
        Postcard postcard = ARouter.getInstance().build(LOGIN_PATH);
        // Only an Activity can receive a result, so any other context just opens the page and
        // requestCode is dropped.
        if (context instanceof Activity) {
            postcard.navigation((Activity) context, requestCode);
        } else {
            postcard.navigation(context);
        }
    }

    /**
     * Opens the content a tapped push notification names: Type is the news-list row type, newID the
     * content, sectionID its catalog, liveType the live kind.
     */
    public static void pushRouter(PushParametersBean parameters, Context context) {
        // A missing payload or a missing type opens nothing.
        if (parameters == null || parameters.getType() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Every handled type passes the content id under "id".
        bundle.putString("id", parameters.getNewID());
        String path;
        switch (parameters.getType()) {
            case "1":
                path = "/news/normal";
                break;
            case "2":
                // Picture news also passes its catalog, under "section".
                bundle.putString("section", parameters.getSectionID());
                path = "/news/picture";
                break;
            case "3":
                path = "/news/video";
                break;
            case "9":
                // The radio page opens only when liveType is exactly "audio". Any other value,
                // null included, opens the video live page.
                path = "audio".equals(parameters.getLiveType()) ? "/live/liveRadio" : "/live/liveVideo";
                break;
            case "10":
                path = "/news/catch";
                break;
            case "14":
                path = "/live/teletextVideo";
                break;
            case "15":
                path = "/circle/detail";
                break;
            case "18":
                path = "/broke/detail";
                break;
            case "19":
                // The activity page gets the same id under "actId" as well as under "id".
                bundle.putString("actId", parameters.getNewID());
                path = "/act/newdetail";
                break;
            default:
                // An unknown type, for example "4", returns before any navigation.
                return;
        }
        ARouter.getInstance().build(path).with(bundle).navigation(context);
    }
}
