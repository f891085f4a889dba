/*
 * Wraps the share SDK to publish a web link with title, thumbnail and description, either through
 * a bottom share board or directly to one named platform, and can also copy the link to the
 * clipboard. shareNews and shareNewsWithTag first ask the server for the real share URL through
 * requestShareLink, then pass it to shareViaBoard or shareToPlatform. On a reported success they
 * log the share. If the integral switch is on, the user is logged in and the type is 1, 2, 3 or
 * 16, they request coins through the injected IntergralService instead of showing the plain
 * success toast. One shared instance is used, and each copy overwrites its clipboard fields.
 */
package com.elledor.webtv.commonlib.utils.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.R;
import com.elledor.webtv.commonlib.base.BaseUrl;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.intergral.CoinBean;
import com.elledor.webtv.commonlib.service.IntergralService;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import es.dmoral.toasty.Toasty;

/**
 * 分享的封装
 */
public class ShareUtils {



    /**
     * Filled by ARouter.inject in the constructor from the route "/intergral/service";
     * gainShareCoin calls it.
     */
    @Autowired(name = "/intergral/service")
    public IntergralService intergralService;
    /**
     * Reassigned on every copy-link action; they carry nothing from one share to the next.
     */
    public ClipboardManager clipboardManager;
    public ClipData clipData;

    /**
     * Eager singleton returned by getInstance; creating it runs the ARouter injection, so ARouter
     * must already be initialised when this class is first loaded.
     */
    public static final ShareUtils INSTANCE = new ShareUtils();

    public ShareUtils() {
        ARouter.getInstance().inject(this);
    }

    public static ShareUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Builds the UMWeb once and opens a share board listing three platforms plus a custom
     * copy-link button; the chosen platform shares that same web object with the caller's
     * listener.
     */
    public void shareViaBoard(final Activity activity, final String targetUrl, final String title, String imgUrl, final String text, final UMShareListener umShareListener) {
        //判断上传的图片是否为空
        UMImage thumb;
        // The thumbnail falls back to the launcher icon when imgUrl is empty or exactly equals one
        // of three media prefixes ending in the site name and a slash; any other value is loaded
        // as an image URL.
        if (StringUtils.isEmpty(imgUrl)) {
            thumb = new UMImage(activity, CommonUtils.getInstance().getAppLauncherIcon());
        } else {
            String old1 = "http://media-a.example/" + CommonUtils.getInstance().getSiteName() + "/";
            String old2 = "http://media-b.example/" + CommonUtils.getInstance().getSiteName() + "/";
            String old3 = "http://media-c.example/" + CommonUtils.getInstance().getSiteName() + "/";
            if (imgUrl.equals(old1) || imgUrl.equals(old2) || imgUrl.equals(old3)) {
                thumb = new UMImage(activity, CommonUtils.getInstance().getAppLauncherIcon());
            } else {
                thumb = new UMImage(activity, imgUrl);
            }
        }
        final UMWeb web = new UMWeb(targetUrl);
        web.setTitle(title);
        web.setThumb(thumb);
        // An empty or null text is sent as a single space, so the description is never empty.
        web.setDescription(StringUtils.isEmpty(text) ? " " : text);

        final ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        config.setTitleVisibility(false);
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        config.setIndicatorVisibility(false);

        ShareAction shareAction = new ShareAction(activity);
        shareAction.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE);
        // The custom button's keyword "umeng_share_link" is what onclick compares against; the
        // button has no SHARE_MEDIA, so its clicks arrive with share_media null.
        shareAction.addButton("umeng_share_link", "umeng_share_link", "share_link", "share_link");
        shareAction.setShareboardclickCallback(new ShareBoardlistener() {

            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                if (share_media == null) {
                    if ("umeng_share_link".equals(snsPlatform.mKeyword)) {
                        clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipData = ClipData.newPlainText("share_link", targetUrl);
                        clipboardManager.setPrimaryClip(clipData);
                        Toast.makeText(activity, "复制成功！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A fresh ShareAction performs the actual share; the board action only
                    // supplies the platform choice.
                    new ShareAction(activity).setPlatform(share_media)//传入平台
                            .setCallback(umShareListener)//回调监听器
                            .withMedia(web)
                            .share();
                }
            }
        });
        shareAction.open(config);
    }

    /**
     * Same thumbnail rule as shareViaBoard. It then dispatches on platName: "QQ", "QZ", "WeiXin"
     * and "Circle" share directly, "Link" copies the URL, and any other name does nothing.
     */
    public void shareToPlatform(String platName, Activity activity, String shareUrl, String title, String imageUrl, String content, UMShareListener umShareListener) {
        UMImage thumb;
        if (StringUtils.isEmpty(imageUrl)) {
            thumb = new UMImage(activity, CommonUtils.getInstance().getAppLauncherIcon());
        } else if (imageUrl.equals("http://media-a.example/" + CommonUtils.getInstance().getSiteName() + "/") || imageUrl.equals("http://media-b.example/" + CommonUtils.getInstance().getSiteName() + "/") || imageUrl.equals("http://media-c.example/" + CommonUtils.getInstance().getSiteName() + "/")) {
            thumb = new UMImage(activity, CommonUtils.getInstance().getAppLauncherIcon());
        } else {
            thumb = new UMImage(activity, imageUrl);
        }
        // shareUrl must be non-null, since trim is called on it before any case is chosen.
        final UMWeb web = new UMWeb(shareUrl.trim());
        web.setTitle(title);
        web.setThumb(thumb);
        web.setDescription(StringUtils.isEmpty(content) ? " " : content);
        // A switch on a String throws NullPointerException when platName is null.
        switch (platName) {
            case "QQ":
                new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).share();
                break;
            case "QZ":
                new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).share();
                break;
            case "WeiXin":
                new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).share();
                break;
            case "Circle":
                new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).share();
                break;
            case "Link":
                clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipData = ClipData.newPlainText("share_link", shareUrl);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(activity, "复制成功！", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Same dispatch as shareToPlatform, but the thumbnail is always the given drawable resource
     * id, with no URL fallback rule.
     */
    public void shareToPlatformWithIcon(String platName, Activity activity, String shareUrl, String title, int icon, String content, UMShareListener umShareListener) {
        UMImage thumb;
        thumb = new UMImage(activity, icon);
        final UMWeb web = new UMWeb(shareUrl.trim());
        web.setTitle(title);
        web.setThumb(thumb);
        web.setDescription(StringUtils.isEmpty(content) ? " " : content);
        switch (platName) {
            case "QQ":
                new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).share();
                break;
            case "QZ":
                new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).share();
                break;
            case "WeiXin":
                new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).share();
                break;
            case "Circle":
                new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).share();
                break;
            case "Link":
                clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipData = ClipData.newPlainText("share_link", shareUrl);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(activity, "复制成功！", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    //所有进来的分享都走这里，分类他们的type，拼接地址
    public void requestShareLink(String id, final int type, final ShareCallBack callBack) {
        // Asks the server for the real share URL of the item, sending site id, site name, item id
        // and type. callBack.onLinkReady gets (true, data as text) on success, (false, "") when
        // the body cannot be parsed or has no data, and (false, error code) when the request
        // fails.
        EasyHttp.get(BaseUrl.shareUrl)
                .params("siteId", "" + CommonUtils.getInstance().getSiteId())
                .params("tagName", CommonUtils.getInstance().getSiteName())
                .params("newsId", id)
                .params("type", "" + type)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The body is parsed here so that a malformed body yields the false result
                        // instead of an exception; JsonParseException also covers Gson's syntax
                        // errors.
                        Gson gson = new Gson();
                        ApiResult result;
                        try {
                            result = gson.fromJson(s, ApiResult.class);
                        } catch (JsonParseException e) {
                            result = null;
                        }
                        if (result == null || result.getData() == null) {
                            callBack.onLinkReady(false, "");
                            return;
                        }
                        // data is untyped here, so toString yields the URL when the server returns
                        // it as a string value.
                        String realUrl = result.getData().toString();
                        callBack.onLinkReady(true, realUrl);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callBack.onLinkReady(false, "" + e.getCode());
                    }
                });
    }

    /**
     * realUrl holds the share URL only when isSuccess is true; otherwise it is empty or an error
     * code.
     */
    public interface ShareCallBack {
        void onLinkReady(boolean isSuccess, String realUrl);
    }

    /**
     * Fetches the link, then opens the share board; context must be an Activity, because it is
     * cast for shareViaBoard.
     */
    public void shareNews(String newId, final int type, final String content, final String title, final String image, final Context context) {
        requestShareLink(newId, type, new ShareCallBack() {
            @Override
            public void onLinkReady(boolean isSuccess, String realUrl) {
                if (isSuccess) {
                    String shareTitle = title;
                    // For types 10 and 11 the title gets "-" and the app name appended, e.g.
                    // "News" becomes "News-<app name>"; logging still uses the original title.
                    if (type == 11 || type == 10) {
                        shareTitle = title + "-" + context.getResources().getString(R.string.app_name);
                    }
                    shareViaBoard((Activity) context, realUrl, shareTitle, image, content, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            // Each reported success is logged first. The coin branch returns
                            // early, so the coin toast replaces the generic one.
                            ActionLogUtils.getInstance().logShare(title, type + "", newId);
                            String userName = CommonUtils.getInstance().getUserName();

                            // All three must hold: switch value "1", a "login" key in Hawk and a
                            // non-empty user name; otherwise, or for any other type, the plain
                            // success toast shows.
                            if (AppConfigUtil.getInstance().get("integralSwitch").equals("1")
                                    && Hawk.contains("login") && StringUtils.isNotEmpty(userName)) {
                                if (type == 1 || type == 2 || type == 3 || type == 16) {
                                    gainShareCoin(context);
                                    return;
                                }
                            }
                            Toasty.normal(context, "分享成功！", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            Toasty.normal(context, "分享失败！", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            Toasty.normal(context, "分享取消！", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toasty.normal(context, "当前分享链接异常！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Same flow as shareNews, but it shares straight to the platform named by tag, keeps the title
     * unchanged and posts Event.shareSuccess on the bus after logging.
     */
    public void shareNewsWithTag(String tag, String newId, final int type, final String content, final String title, final String image, final Context context) {
        requestShareLink(newId, type, new ShareCallBack() {
            @Override
            public void onLinkReady(boolean isSuccess, String realUrl) {
                if (isSuccess) {
                    shareToPlatform(tag, (Activity) context, realUrl, title, image, content, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            String userName = CommonUtils.getInstance().getUserName();
                            ActionLogUtils.getInstance().logShare(title, type + "", newId);
                            BusFactory.getInstance().post(new Event.shareSuccess());

                            if (AppConfigUtil.getInstance().get("integralSwitch").equals("1")
                                    && Hawk.contains("login") && StringUtils.isNotEmpty(userName)) {
                                if (type == 1 || type == 2 || type == 3 || type == 16) {
                                    gainShareCoin(context);
                                    return;
                                }
                            }
                            Toasty.normal(context, "分享成功！", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            Toasty.normal(context, "分享失败！", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            Toasty.normal(context, "分享取消！", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toasty.normal(context, "当前分享链接异常！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Requests coins with the arguments "5" and "gainCoin"; on success the toast shows the amount
     * from CoinBean, and an error is ignored without any message.
     */
    private void gainShareCoin(final Context context) {
        intergralService.gainCoin("5", "gainCoin", new IntergralService.GainCoinCallBack() {
            @Override
            public void onCoinGained(CoinBean coinBean) {
                Toasty.normal(context, "成功分享，获得" + coinBean.getCoin() + "金币！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGainCoinError(String s) {

            }
        });
    }
}
