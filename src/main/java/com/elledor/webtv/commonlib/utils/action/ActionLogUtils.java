/*
 * Records user actions as ActionLogBean entries kept in a single Hawk list under HAWK_KEY. Each
 * log method gets a bean from buildActionLog, which stamps time, device, OS, user phone, module
 * and network, then sets its own event fields and appends the bean through saveActionLog. A page
 * visit needs onPageStart and then logPageVisit with the same page name; the two share
 * pageStartTime and currentPage on the instance. The static networkType and moduleName are read
 * whenever a record is built, so they must be set before logging.
 */
package com.elledor.webtv.commonlib.utils.action;

import android.app.Activity;
import android.os.Build;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.commonlib.service.UserService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActionLogUtils {
    /**
     * Created eagerly when the class loads, and its constructor calls ARouter.getInstance(), so
     * ARouter has to be initialised before this class is first touched.
     */
    public static ActionLogUtils instance=new ActionLogUtils();
    /**
     * Formats in the device's default time zone and locale.
     */
    public SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public String tag;
    public long pageStartTime;
    public String currentPage;
    // 1 = WIFI, 0 = mobile network
    public static int networkType;
    public static String moduleName;

    public static String HAWK_KEY = "ACTION_KEY";

    @Autowired(name = "/user/userInfo")
    public UserService userService;
    public ActionLogUtils(){
        ARouter.getInstance().inject(this);
    }

    public static ActionLogUtils getInstance(){
        return instance;
    }

    public void logAction(String eventName){
        ActionLogBean actionLog=buildActionLog();
        actionLog.setEventName(eventName);
        saveActionLog(actionLog);
    }

    public void logActionWithDetails(String eventName,String referrer,String pageUrl){
        ActionLogBean actionLog=buildActionLog();
        actionLog.setEventName(eventName);
        actionLog.setReferrer(referrer);
        actionLog.setPageUrl(pageUrl);
        saveActionLog(actionLog);
    }

    /**
     * Records a sign-in; the user's phone comes with every record, the token itself is not logged.
     */
    public void onLogin(String loginToken){
        logAction("login");
    }

    public void logShare(String shareTitle,String shareChannel,String shareContent){
        ActionLogBean actionLog=buildActionLog();
        actionLog.setEventName("share");
        actionLog.setShareTitle(shareTitle);
        actionLog.setShareContent(shareContent);
        actionLog.setShareChannel(shareChannel);
        saveActionLog(actionLog);
    }

    public void logPageVisit(Activity activity,String pageName){
        long endTime=System.currentTimeMillis();
        // A visit is logged only if pageName equals the name from the latest onPageStart; a null
        // pageName throws NullPointerException here.
        if(!pageName.equals(currentPage))
            return;
        // Keeps durations strictly between 1 s and 2 min: a start at 10000 ms and an end at 10800
        // ms gives 800 and is dropped, while 45000 ms elapsed is logged as 45000.
        if(endTime-pageStartTime<=1000||endTime-pageStartTime>=1000*60*2)
            return;

        ActionLogBean actionLog=buildActionLog();
        actionLog.setReferrer(pageName);
        actionLog.setEventName("visitPage");
        // The cast cannot overflow, because the check above keeps the value below 120000.
        actionLog.setDuration((int) (endTime-pageStartTime));
        saveActionLog(actionLog);
    }

    public void onPageStart(Activity activity,String pageName){
        // Overwrites any earlier start, so logPageVisit can only close out the most recently
        // started page.
        pageStartTime=System.currentTimeMillis();
        currentPage=pageName;
    }

    private ActionLogBean buildActionLog(){
        ActionLogBean actionLogBean=new ActionLogBean();
        actionLogBean.setCreateTime(dateFormat.format(new Date()));
        actionLogBean.setPlatform(127);
        // Reads the phone for every record, so every event carries it, including "login".
        actionLogBean.setUserPhone(userService.getUserPhone());
        actionLogBean.setOsVersion(getOsVersion());
        actionLogBean.setDeviceModel(getDeviceBrand()+" "+getDeviceModel());
        actionLogBean.setOsName("Android");
        actionLogBean.setModuleName(moduleName);
        // A value of 0 is recorded as "4G" whatever the actual mobile network; values other than 0
        // or 1 leave the field null.
        if(networkType==1)
            actionLogBean.setNetworkType("WIFI");
        else if(networkType==0)
            actionLogBean.setNetworkType("4G");
        actionLogBean.setAppVersion("1.0");
        return actionLogBean;
    }

    public String getDeviceBrand(){
        return android.os.Build.BRAND;
    }

    public String getDeviceModel(){
        return android.os.Build.MODEL;
    }

    public String getOsVersion(){
        return Build.VERSION.RELEASE;
    }

    public String getUserPhone(){
        return userService.getUserPhone();
    }

    /**
     * Returns null, not an empty list, when Hawk.contains(HAWK_KEY) is false.
     */
    public List<ActionLogBean> getActionLogs(){
        if (Hawk.contains(HAWK_KEY))
            return Hawk.get(HAWK_KEY);
        else
            return null;
    }

    public void clearActionLogs(){
        if(Hawk.contains(HAWK_KEY))
            Hawk.delete(HAWK_KEY);
    }

    /**
     * Each call adds one entry to the list under HAWK_KEY, starting a new list when
     * Hawk.contains(HAWK_KEY) is false, then passes the whole list to Hawk.put.
     */
    public void saveActionLog(ActionLogBean actionLog){
        List<ActionLogBean> logList;
        // The whole list is loaded and written back on each call, so the cost grows with the
        // number of stored entries until clearActionLogs removes them.
        if (Hawk.contains(HAWK_KEY))
            logList=Hawk.get(HAWK_KEY);
        else
            logList=new ArrayList<>();
        logList.add(actionLog);
        Hawk.put(HAWK_KEY,logList);
    }
}
