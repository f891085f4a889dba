/*
 * Turns a clicked feed item into a navigation by reading its type code and building a Bundle for
 * the matching router path, and sends a "flowScene" analytics event when the item was opened from
 * the home screen. Each public method follows the same steps: detect the home screen from the
 * Activity's local class name, route through a switch on a string code, then log pageName if the
 * home flag is still set. Both type-based methods hand code "0" to jumpByTopStyle, which switches
 * on the top-style code instead. The class keeps no fields, so calls share no state.
 */
package com.elledor.webtv.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.news.GlobalNewsBean;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.elledor.webtv.commonlib.utils.router.RouterManager;

import es.dmoral.toasty.Toasty;

/**
 * desc   :实体跳转
 */
public class ItemSkipUtils {

    /**
     * Created eagerly when the class loads; because the class keeps no fields, this instance and
     * any built through the public constructor behave the same.
     */
    public static final ItemSkipUtils INSTANCE = new ItemSkipUtils();

    public ItemSkipUtils() {
    }

    /**
     * Returns the shared INSTANCE; nothing is created lazily here.
     */
    public static ItemSkipUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 实体跳转
     */
    public void jumpByType(GlobalNewsBean bean, Context context){
        // Stays empty unless a branch sets it, so a home-screen call that matched no page name
        // logs an empty detail.
        String pageName = "";
        // The context must be an Activity or the cast throws ClassCastException; a host whose
        // local class name contains "HomeActivity" (for example "ui.HomeActivity") turns on the
        // closing log.
        boolean isHomeUse = ((Activity) context).getLocalClassName().contains("HomeActivity");
        // A new Bundle per call, so keys from one navigation never leak into the next.
        Bundle bundle = new Bundle();
        // A switch on a String throws NullPointerException when getType() is null, so callers must
        // supply a type; matching uses equals, so "01" does not match "1".
        switch (bean.getType()){
            case "0" :
                // jumpByTopStyle runs its own home check and log; afterwards this method still
                // reaches its closing check with pageName left empty.
                jumpByTopStyle(bean,context);
                break;
            case "1" :
                // The key name ("id", "newsId", "actId") must match what the target page reads; it
                // differs per route below.
                bundle.putString("id",bean.getNewsId());
                RouterManager.router("/news/normal",bundle);// 普通新闻
                pageName = "news";
                break;
            case "2" :
                bundle.putString("id",bean.getNewsId());
                // The picture page gets the catalog id under "section" alongside the news id.
                bundle.putString("section",bean.getCatalogId());
                RouterManager.router("/news/picture",bundle);// 图片新闻
                pageName = "news";
                break;
            case "3" :
                bundle.putString("id",bean.getNewsId() );
                RouterManager.router("/news/video",bundle);//视频详情
                pageName = "newsDetail";
                break;
            case "4" :
                // An empty URL means the item opens a native page chosen by live type; a non-empty
                // URL opens the web page in the else branch.
                if (StringUtils.isEmpty(bean.getUrl())) {
                    // A live type outside "1" to "4" routes nowhere, yet pageName is still set to
                    // "adv" afterwards; a null live type throws here.
                    switch (bean.getLivetype()){
                        case "1" :// 图文
                            bundle.putString("id", bean.getCatalogId());
                            RouterManager.router("/live/teletextVideo",bundle);
                            break;
                        case "2" :// 报料详情
                            bundle.putString("id", bean.getCatalogId());
                            RouterManager.router("/broke/detail",bundle);
                            break;
                        case "3" :// 新闻
                            // Nested news items take their id from the catalog id, not the news
                            // id; an unlisted origin routes nowhere.
                            switch (bean.getOrigin()){
                                case "1"://普通新闻
                                    bundle.putString("id", bean.getCatalogId() );
                                    RouterManager.router("/news/normal",bundle);
                                    break;
                                case "2"://图片新闻
                                    bundle.putString("id", bean.getCatalogId());
                                    bundle.putString("section", bean.getPublishDate());
                                    RouterManager.router("/news/picture",bundle);
                                    break;
                                case "5"://视频详情
                                    bundle.putString("id", bean.getCatalogId());
                                    RouterManager.router("/news/video",bundle);
                                    break;
                                case "101":
                                    bundle.putString("id", bean.getCatalogId());
                                    RouterManager.router("/news/catch",bundle);
                                    break;
                            }
                            break;
                        case "4":// 活动
                            bundle.putString("actId", bean.getCatalogId() );
                            RouterManager.router("/act/newdetail",bundle);
                            break;
                    }
                }else{
                    // Web items pass id, title and url; the share flag is added only in the case
                    // below.
                    bundle.putString("id",bean.getNewsId());
                    bundle.putString("title",bean.getTitle());
                    bundle.putString("url",bean.getUrl());
                    // hasShare is written false only when isShare is exactly "0"; null or any
                    // other value leaves the key absent, so the target's default applies.
                    if(bean.getIsShare()!=null)
                    {
                        if("0".equals(bean.getIsShare()))
                        {
                            bundle.putBoolean("hasShare",false);
                        }
                    }
                    RouterManager.router("/adv/advDetail",bundle);
                }
                // Set for both the native and the web branch of type "4", whatever the nested
                // switches did.
                pageName = "adv";
                break;
            case "5" :
                try {
                    Integer.parseInt(bean.getNewsId());
                }catch (Exception e){
                }
                break;
            case "6" :
                // This route reads "newsId" rather than "id".
                bundle.putString("newsId",bean.getNewsId());
                RouterManager.router("/news/goodLifeDetail",bundle);
                pageName = "interactivelive";
                break;
            case "7" :
                // The whole bean is sent as a Serializable, so the video list receives every field
                // rather than a single id.
                bundle.putSerializable("bean", bean);
                RouterManager.router("/rec/videoList",bundle);
                pageName = "smallvideo";
                break;
            case "8" :
                bundle.putString("id",bean.getNewsId());
                bundle.putString("title",bean.getTitle());
                bundle.putString("url",bean.getUrl());
                bundle.putString("logo",bean.getCover());
                // The config value must be a non-null Integer: the cast unboxes it, so null throws
                // NullPointerException and another type throws ClassCastException. A value of 1
                // hides sharing.
                if((int) AppConfigUtil.getInstance().get("linkUrlShare")==1)
                {
                    bundle.putBoolean("hasShare",false);
                }
                RouterManager.router("/news/title",bundle);
                pageName = "newsDetail";
                break;
            case "9" :
                // Comparing from the literal keeps a null live type safe here; null and any value
                // other than "audio" open the video live page.
                if("audio".equals(bean.getLivetype()))
                {
                    bundle.putString("id",bean.getNewsId());
                    RouterManager.router("/live/liveRadio",bundle);
                }else{
                    bundle.putString("id",bean.getNewsId());
                    RouterManager.router("/live/liveVideo",bundle);
                }
                break;
            case "10" :
                bundle.putString("id",bean.getNewsId());
                RouterManager.router("/news/catch",bundle);
                pageName = "recommendNews";
                break;
            case "11":
                bundle.putString("id", bean.getCatalogId() );
                bundle.putString("title",bean.getTitle());
                bundle.putString("cover",bean.getCover());
                RouterManager.router("/news/detailTown",bundle);
                pageName = "townDetail";
                break;
            case "12":
                bundle.putString("id", bean.getCatalogId() );
                bundle.putString("title",bean.getTitle());
                bundle.putString("cover",bean.getCover());
                RouterManager.router("/news/detailGov",bundle);
                pageName = "govDetail";
                break;
            case "13":
                bundle.putString("id", bean.getCatalogId() );
                bundle.putString("title",bean.getTitle());
                bundle.putString("cover",bean.getCover());
                RouterManager.router("/news/detailSpecial",bundle);
                pageName = "speciaDetail";
                break;
            case "14":
                //判断版本是否在5.0以上
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
                {
                    // String concatenation turns a null news id into the text "null" instead of
                    // passing null.
                    bundle.putString("id",""+bean.getNewsId());
                    RouterManager.router("/live/teletextVideo",bundle);
                    pageName = "teletextDetail";
                }else{
                    // On API levels below 21 only a toast is shown, nothing is routed and pageName
                    // stays empty.
                    Toasty.normal(context,"此功能暂时不支持在当前手机系统版本上使用！").show();
                }
                break;
            case "15":
                //判断版本是否在5.0以上
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
                {
                    bundle.putString("id",bean.getNewsId());
                    RouterManager.router("/circle/detail",bundle);
                    pageName = "circleDetail";
                }else {
                    Toasty.normal(context,"此功能暂时不支持在当前手机系统版本上使用！").show();
                }
                break;
            case "16":
                //判断版本是否在5.0以上
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
                {
                    bundle.putString("id",bean.getNewsId());
                    RouterManager.router("/circle/topic",bundle);
                    pageName = "circleTopic";
                }else {
                    Toasty.normal(context,"此功能暂时不支持在当前手机系统版本上使用！").show();
                }
                break;
            // These codes route nowhere; on the home screen the closing step still logs with an
            // empty page name.
            case "17":
            case "101":
                break;
            case "18" :
                //判断版本是否在5.0以上
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
                {
                    bundle.putString("id",bean.getNewsId());
                    RouterManager.router("/broke/detail",bundle);
                    pageName = "brokeDetail";
                }else {
                    Toasty.normal(context,"此功能暂时不支持在当前手机系统版本上使用！").show();
                }
                break;
            case "19" :
                bundle.putString("actId",bean.getNewsId());
                RouterManager.router("/act/newdetail",bundle);
                // This event is sent from any host; on the home screen the closing step sends a
                // second event with an empty page name because pageName is not set here.
                ActionLogUtils.getInstance().logActionWithDetails("flowScene","home","activityDetail");
                break;
            case "100" :
                // The list page is opened with the catalog id and title, not a news id.
                bundle.putString("id", bean.getCatalogId());
                bundle.putString("title",bean.getTitle());
                RouterManager.router("/news/newsList",bundle);
                break;
            default:
                // Unknown types clear the home flag, so they produce no log at all.
                isHomeUse = false;
                break;
        }
        // Only one event is sent here, with whatever pageName the chosen branch left.
        if(isHomeUse){
            ActionLogUtils.getInstance().logActionWithDetails("flowScene","home",pageName);
        }
    }


    /**
     * 实体跳转(根据不同的点击发送埋点记录)
     */
    public void jumpByTypeWithClick(GlobalNewsBean bean, Context context, View view){
        // Routes the same way as jumpByType but sets page names for more codes: "5" logs
        // "interactivelive", "19" logs "activityDetail", "101" sends a "click_ad4" action, and
        // nested activities under type "4" log an extra event.
        String pageName = "";
        // Same Activity-cast precondition and home detection as jumpByType.
        boolean isHomeUse = ((Activity) context).getLocalClassName().contains("HomeActivity");
        Bundle bundle = new Bundle();
        // A null type throws NullPointerException here too; "101" has its own case below instead
        // of sharing one with "17".
        switch (bean.getType()){
            case "0" :
                jumpByTopStyle(bean,context);
                break;
            case "1" :
                bundle.putString("id",bean.getNewsId());
                RouterManager.router("/news/normal",bundle);// 普通新闻
                pageName = "news";
                break;
            case "2" :
                bundle.putString("id",bean.getNewsId());
                bundle.putString("section",bean.getCatalogId());
                RouterManager.router("/news/picture",bundle);// 图片新闻
                pageName = "news";
                break;
            case "3" :
                bundle.putString("id",bean.getNewsId() );
                RouterManager.router("/news/video",bundle);//视频详情
                pageName = "newsDetail";
                break;
            case "4" :
                if (StringUtils.isEmpty(bean.getUrl())) {
                    // As in jumpByType, a null live type throws and an unlisted one routes
                    // nowhere, though pageName still becomes "adv".
                    switch (bean.getLivetype()){
                        case "1" :// 图文
                            bundle.putString("id", bean.getCatalogId());
                            RouterManager.router("/live/teletextVideo",bundle);
                            break;
                        case "2" :// 报料详情
                            bundle.putString("id", bean.getCatalogId());
                            RouterManager.router("/broke/detail",bundle);
                            break;
                        case "3" :// 新闻
                            switch (bean.getOrigin()){
                                case "1"://普通新闻
                                    bundle.putString("id", bean.getCatalogId() );
                                    RouterManager.router("/news/normal",bundle);
                                    break;
                                case "2"://图片新闻
                                    bundle.putString("id", bean.getCatalogId());
                                    bundle.putString("section", bean.getPublishDate());
                                    // As in jumpByType, this picture origin routes to the picture
                                    // news page, passing the publish date under "section".
                                    RouterManager.router("/news/picture",bundle);
                                    break;
                                case "5"://视频详情
                                    bundle.putString("id", bean.getCatalogId());
                                    RouterManager.router("/news/video",bundle);
                                    break;
                                case "101":
                                    bundle.putString("id", bean.getCatalogId());
                                    RouterManager.router("/news/catch",bundle);
                                    break;
                            }
                            break;
                        case "4":// 活动
                            bundle.putString("actId", bean.getCatalogId() );
                            RouterManager.router("/act/newdetail",bundle);
                            // Logged from any host; on the home screen the closing step then adds
                            // an "adv" event as well.
                            ActionLogUtils.getInstance().logActionWithDetails("flowScene","home","activityDetail");
                            break;
                    }
                }else{
                    bundle.putString("id",bean.getNewsId());
                    bundle.putString("title",bean.getTitle());
                    bundle.putString("url",bean.getUrl());
                    if(bean.getIsShare()!=null)
                    {
                        if("0".equals(bean.getIsShare()))
                        {
                            bundle.putBoolean("hasShare",false);
                        }
                    }
                    RouterManager.router("/adv/advDetail",bundle);
                }
                pageName = "adv";
                break;
            case "5" :
                try {
                    Integer.parseInt(bean.getNewsId());
                }catch (Exception e){
                }
                // Unlike jumpByType, this code sets a page name, so a home-screen click logs
                // "interactivelive".
                pageName = "interactivelive";
                break;
            case "6" :
                bundle.putString("newsId",bean.getNewsId());
                RouterManager.router("/news/goodLifeDetail",bundle);
                pageName = "interactivelive";
                break;
            case "7" :
                bundle.putSerializable("bean", bean);
                RouterManager.router("/rec/videoList",bundle);
                pageName = "smallvideo";
                break;
            case "8" :
                bundle.putString("id",bean.getNewsId());
                bundle.putString("title",bean.getTitle());
                bundle.putString("url",bean.getUrl());
                bundle.putString("logo",bean.getCover());
                // Same Integer unboxing rule as in jumpByType: null or a non-Integer config value
                // throws.
                if((int) AppConfigUtil.getInstance().get("linkUrlShare")==1)
                {
                    bundle.putBoolean("hasShare",false);
                }
                RouterManager.router("/news/title",bundle);
                pageName = "newsDetail";
                break;
            case "9" :
                // A null live type falls to the video live page rather than throwing.
                if("audio".equals(bean.getLivetype()))
                {
                    bundle.putString("id",bean.getNewsId());
                    RouterManager.router("/live/liveRadio",bundle);
                }else{
                    bundle.putString("id",bean.getNewsId());
                    RouterManager.router("/live/liveVideo",bundle);
                }
                break;
            case "10" :
                bundle.putString("id",bean.getNewsId());
                RouterManager.router("/news/catch",bundle);
                pageName = "recommendNews";
                break;
            case "11":
                bundle.putString("id", bean.getCatalogId() );
                bundle.putString("title",bean.getTitle());
                bundle.putString("cover",bean.getCover());
                RouterManager.router("/news/detailTown",bundle);
                pageName = "townDetail";
                break;
            case "12":
                bundle.putString("id", bean.getCatalogId() );
                bundle.putString("title",bean.getTitle());
                bundle.putString("cover",bean.getCover());
                RouterManager.router("/news/detailGov",bundle);
                pageName = "govDetail";
                break;
            case "13":
                bundle.putString("id", bean.getCatalogId() );
                bundle.putString("title",bean.getTitle());
                bundle.putString("cover",bean.getCover());
                RouterManager.router("/news/detailSpecial",bundle);
                pageName = "speciaDetail";
                break;
            case "14":
                //判断版本是否在5.0以上
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
                {
                    // Concatenation makes a null news id the text "null".
                    bundle.putString("id",""+bean.getNewsId());
                    RouterManager.router("/live/teletextVideo",bundle);
                    pageName = "teletextDetail";
                }else{
                    // Below API level 21 only a toast appears and the closing step logs an empty
                    // page name.
                    Toasty.normal(context,"此功能暂时不支持在当前手机系统版本上使用！").show();
                }
                break;
            case "15":
                //判断版本是否在5.0以上
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
                {
                    bundle.putString("id",bean.getNewsId());
                    RouterManager.router("/circle/detail",bundle);
                    pageName = "circleDetail";
                }else {
                    Toasty.normal(context,"此功能暂时不支持在当前手机系统版本上使用！").show();
                }
                break;
            case "16":
                //判断版本是否在5.0以上
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
                {
                    bundle.putString("id",bean.getNewsId());
                    RouterManager.router("/circle/topic",bundle);
                    pageName = "circleTopic";
                }else {
                    Toasty.normal(context,"此功能暂时不支持在当前手机系统版本上使用！").show();
                }
                break;
            // Nothing is routed; on the home screen the closing step logs an empty page name.
            case "17":
                break;
            case "18" :
                //判断版本是否在5.0以上
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
                {
                    bundle.putString("id",bean.getNewsId());
                    RouterManager.router("/broke/detail",bundle);
                    pageName = "brokeDetail";
                }else {
                    Toasty.normal(context,"此功能暂时不支持在当前手机系统版本上使用！").show();
                }
                break;
            case "19" :
                bundle.putString("actId",bean.getNewsId());
                RouterManager.router("/act/newdetail",bundle);
                ActionLogUtils.getInstance().logActionWithDetails("flowScene","home","activityDetail");
                // On the home screen this gives two "activityDetail" events, one here and one from
                // the closing step.
                pageName = "activityDetail";
                break;
            case "100" :
                bundle.putString("id", bean.getCatalogId());
                bundle.putString("title",bean.getTitle());
                RouterManager.router("/news/newsList",bundle);
                break;
            case "101" ://广告4
                // Only an analytics action is sent; no page is opened for this code.
                ActionLogUtils.getInstance().logAction("click_ad4");

                pageName = "ad4";
                break;
            default:
                // Cleared together with the home flag, so unknown types send no event.
                pageName = "";
                isHomeUse = false;
                break;
        }
        if(isHomeUse){
            ActionLogUtils.getInstance().logActionWithDetails("flowScene","home",pageName);
        }
    }


    /**
     * 顶部实体跳转，类型是第一种
     */
    public void jumpByTopStyle(GlobalNewsBean bean, Context context){
        // Handles items whose type code is "0", switching on the top-style code; it can be called
        // on its own or through either type-based method.
        String pageName = "";
        // Same Activity-cast precondition as the other methods.
        boolean isHomeUse = ((Activity) context).getLocalClassName().contains("HomeActivity");
        Bundle bundle = new Bundle();
        // There is no default: an unmatched top style routes nowhere but leaves the home flag set,
        // so a home-screen call logs an empty page name; a null top style throws.
        switch (bean.getTopStyle()){
            case "1" :
                bundle.putString("id",bean.getNewsId());
                RouterManager.router("/news/normal",bundle);// 普通新闻
                pageName = "topNews";
                break;
            case "2" :
                bundle.putString("id",bean.getNewsId());
                bundle.putString("section",bean.getCatalogId());
                RouterManager.router("/news/picture",bundle);// 图片新闻
                pageName = "topNews";
                break;
            case "3" :
                bundle.putString("id",bean.getNewsId() );
                RouterManager.router("/news/video",bundle);//视频详情
                pageName = "topNews";
                break;
            //外链
            case "4" :
                // External links use the same share rule as the type-based methods: only "0" hides
                // sharing.
                bundle.putString("id",bean.getNewsId());
                bundle.putString("title",bean.getTitle());
                bundle.putString("url",bean.getUrl());
                if(bean.getIsShare()!=null)
                {
                    if("0".equals(bean.getIsShare()))
                    {
                        bundle.putBoolean("hasShare",false);
                    }
                }
                RouterManager.router("/adv/advDetail",bundle);
                // The web-page route and codes "5", "6", "7", "11" and "12" clear the home flag,
                // so they never log.
                isHomeUse = false;
                break;
            case "5" :
                isHomeUse = false;
                break;
            case "6" :
                bundle.putString("newsId",bean.getNewsId());
                RouterManager.router("/news/goodLifeDetail",bundle);
                isHomeUse = false;
                break;
            case "7" :
                bundle.putString("newsId",bean.getNewsId());
                // Unlike type "7" in the type-based methods, only the news id is sent, to a
                // different video route.
                RouterManager.router("/rec/video",bundle);
                isHomeUse = false;
                break;
            case "8" :
                bundle.putString("id",bean.getNewsId());
                bundle.putString("title",bean.getTitle());
                bundle.putString("url",bean.getUrl());
                bundle.putString("logo",bean.getCover());
                // The config value must be a non-null Integer for this cast to succeed.
                if((int) AppConfigUtil.getInstance().get("linkUrlShare")==1)
                {
                    bundle.putBoolean("hasShare",false);
                }
                RouterManager.router("/news/title",bundle);
                pageName = "topNews";
                break;
            case "9" :
                bundle.putString("newsId",bean.getNewsId());
                // The live type goes to the live page as data instead of choosing between radio
                // and video routes.
                bundle.putString("liveType",bean.getLivetype());
                RouterManager.router("/news/live",bundle);
                pageName = "topNews";
                break;
            case "10" :
                bundle.putString("id",bean.getNewsId());
                RouterManager.router("/news/catch",bundle);
                // This is the one top-style route with its own page name instead of "topNews".
                pageName = "topRecommendNews";
                break;
            case "11":
                isHomeUse = false;
                break;
            case "12":
                isHomeUse = false;
                break;
            case "13":
                // This route sets no page name, so a home-screen call logs an empty detail.
                bundle.putString("id", bean.getNewsId() );
                RouterManager.router("/news/jlNews",bundle);
                break;
        }
        // Only home-screen calls that kept the flag reach this single log call.
        if(isHomeUse){
            ActionLogUtils.getInstance().logActionWithDetails("flowScene","home",pageName);
        }
    }
}
