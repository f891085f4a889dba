/*
 * Checks the stored login token against the user-info endpoint and lets up to five callers share
 * the outcome of a single request. requestLogin queues the caller's callback and, only when
 * canLogin shows no request in flight, clears that flag and sends the request. The response
 * handler drains the whole queue through dispatchLoginResult or dispatchLoginFailure, then sets
 * the flag back. saveLoginInfo copies a user profile into app config and Hawk, posts a login event
 * and binds push to the phone number. The remaining helpers map numeric server codes to
 * user-facing Chinese messages.
 */
package com.elledor.webtv.module_user.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.request.GetRequest;
import com.elledor.webtv.commonlib.entity.user.UserBean;
import com.elledor.webtv.commonlib.entity.user.UserInfoBean;
import com.elledor.webtv.commonlib.entity.user.json.JsonUser;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.push.PushTools;
import com.elledor.webtv.module_user.common.UserUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;

import okhttp3.Response;

/**
 * Description  登录工具类
 */

public class LoginUtils {
    /**
     * Description 登录的回调接口
     */
    public interface LoginCallBack {
        /**
         * Receives true only when the parsed response is non-null with code 200, and false
         * otherwise.
         */
        void onResult(boolean success);

        void onFailure(String msg);
    }

    public interface TokenValidCallBack {
        void onValid();

        void onInvalid();
    }

    /**
     * Pending login callbacks, each wrapped in a map under the key "l"; its capacity of 5 matches
     * the size check in requestLogin.
     */
    public static ArrayBlockingQueue<Map<String, Object>> callbackQueue = new ArrayBlockingQueue<>(5);
    /**
     * True while no login request is in flight; requestLogin clears it when sending and the
     * response handler restores it after dispatch.
     */
    public static boolean canLogin = true;
    public static Response lastResponse;

    /**
     * Description 登录回调接口中失败的方法
     */
    public static void notifyLoginFailure(String msg) {
        dispatchLoginFailure(msg);
    }

    /**
     * Each callback is polled off the queue before it is called, so it gets exactly one failure,
     * and the loop runs until nothing is left.
     */
    public static void dispatchLoginFailure(String msg) {
        while (!callbackQueue.isEmpty()) {
            Map<String, Object> map = callbackQueue.poll();
            LoginCallBack l = (LoginCallBack) map.get("l");
            l.onFailure(msg);
        }
    }

    /**
     * Description 登录回调接口中成功的方法
     */
    public static void notifyLoginResult(JsonUser response) {
        dispatchLoginResult(response);
    }

    /**
     * Sends the stored token to the user-info endpoint as an encrypted request. A parsed UserBean
     * counts as valid, while any error unbinds the push account and reports invalid. Neither the
     * queue nor canLogin is touched here.
     */
    public static void validateToken(Context context, TokenValidCallBack callBack) {
        AppConfigUtil configUtil = AppConfigUtil.getInstance();
        String token = (String) configUtil.get("loginToken");
        EasyHttp.get(UserUrl.decodeUserInfoUrl)
                .params("token", token)
                .encrypted(true)
                .execute(new SimpleCallBack<UserBean>() {
                    @Override
                    public void onError(ApiException e) {
                        PushTools.unbindAccount();
                        callBack.onInvalid();
                    }

                    @Override
                    public void onSuccess(UserBean userBean) {
                        callBack.onValid();
                    }
                });
    }

    /**
     * Every queued callback gets the same verdict. With three callbacks waiting and a code other
     * than 200, each gets onResult(false), and unbindAccount runs three times, once per callback.
     */
    public static void dispatchLoginResult(JsonUser response) {
        while (!callbackQueue.isEmpty()) {
            Map<String, Object> map = callbackQueue.poll();
            LoginCallBack l = (LoginCallBack) map.get("l");

            if (response != null && response.getCode() == 200) {
                l.onResult(true);

            } else {
                l.onResult(false);
                PushTools.unbindAccount();
            }
        }
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public static boolean setCanLogin(boolean canLogin) {
        LoginUtils.canLogin = canLogin;
        return canLogin;
    }


    public static void requestLogin(LoginCallBack loginCallBack) {
        // The size is checked before offering. With five callbacks already waiting, a sixth caller
        // gets onFailure with the "stuck" message at once and is never queued.
        if (callbackQueue.size() < 5) {

            Map<String, Object> map = new HashMap<>(2);
            map.put("l", loginCallBack);
            callbackQueue.offer(map);

            // While a request is in flight, the new callback only waits in the queue and is
            // answered when that request's response is dispatched.
            if (canLogin) {
                LoginUtils.setCanLogin(false);

                AppConfigUtil config = AppConfigUtil.getInstance();
                String token = (String) config.get("loginToken");

                GetRequest getRequest = EasyHttp.get(UserUrl.decodeUserInfoUrl)
                        .params("token", token);

                // The flag is restored only after dispatch. A callback that calls requestLogin
                // from inside onResult is therefore queued while the flag is still false, and the
                // same drain loop answers it with this result instead of starting a new request.
                getRequest.execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        notifyLoginFailure("网络异常 " + e.toString());
                        LoginUtils.setCanLogin(true);
                    }

                    @Override
                    public void onSuccess(String s) {

                        Gson gson = new Gson();
                        JsonUser response = gson.fromJson(s, JsonUser.class);
                        notifyLoginResult(response);
                        LoginUtils.setCanLogin(true);

                    }
                });
            }

        } else {
            loginCallBack.onFailure("卡住了...");
        }
    }


    /**
     * Records the login action first, then writes the profile, then announces the login.
     */
    public static void saveLoginInfo(final UserInfoBean response, final String loginToken) {
        //先记录action
        ActionLogUtils.getInstance().onLogin(loginToken);

        final AppConfigUtil appConfig = AppConfigUtil.getInstance();
        if (StringUtils.isEmpty(response.getNickName())) {
            //设置默认昵称
            String nicktemp = response.getUsername().replace(response.getUsername().substring(3, 7), "****");
            appConfig.put("nickName", nicktemp);

        } else {
            appConfig.put("nickName", response.getNickName());
        }

        appConfig.put("userName", response.getUsername());
        appConfig.put("headicon", response.getLogo());
        appConfig.put("email", response.getEmail());
        appConfig.put("code", response.getCode());
        appConfig.put("inviteCode", response.getInviteCode());
        appConfig.put("phoneNum", response.getTelphone());
        // An empty sex value is stored as "C".
        appConfig.put("sex", StringUtils.isEmpty(response.getSex()) ? "C" : response.getSex());
        // The whole bean is also kept in Hawk under "login", next to the separate config fields.
        Hawk.put("login", response);


        BusFactory.getInstance().post(new Event.LoginMessage(true));
        PushTools.bindAccount(response.getTelphone());

        // Two seconds later, on the main thread, the stored scene list is read and then deleted
        // from Hawk.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> sceneList = Hawk.get("scene_list");
                if (sceneList != null) {
                    for (int i = 0; i < sceneList.size(); i++) {
                        String username = (String) appConfig.get("userName");
                    }
                }
                Hawk.delete("scene_list");
            }
        }, 2000);
    }

    /**
     * Description 根据登录响应码获取对应的错误信息
     */
    public static String getLoginErrorMessage(int code) {
        // Codes 202, 205 and 209 share the verification-code message; any unlisted code gives the
        // unknown-error message.
        switch (code) {
            case 201:
                return "参数异常！";
            case 202:
            case 205:
            case 209:
                return "验证码错误";
            case 206:
                return "系统发送短信验证码出错！";
            case 207:
                return "对不起,今日验证码发送次数已超过系统最大限制！";
            case 208:
                return "验证码已经失效,请重新获取验证码！";
            case 210:
                return "该手机号已经被注册！";
            case 211:
                return "该账号未注册";
            case 212:
                return "密码错误！";
            case 213:
                return "您的登录已失效！";
            case 214:
                return "该昵称已被注册！";
            case 215:
                return "邀请码不存在！";
            case 216:
                return "昵称包含敏感字！";
            default:
                return "未知错误！";
        }
    }

    /**
     * Description 获取与添加、减少金币有关的错误信息
     */
    public static String getCoinErrorMessage(int code) {
        // Unlisted codes fall back to the same message as code 1.
        switch (code) {
            case 1:
                return "请求出错！";
            case 2:
                return "code:2,请求出错！";
            case 3:
                return "请求失败，参数异常！";
            case 4:
                return "请求失败，地址不存在！";
            case 5:
                return "code:5,请求出错！";
            case 11:
                return "操作异常！";
            case 12:
                return "今天已经签到！";
            case 13:
                return "金币达到上限！";
            case 14:
                return "行为不存在！";
            case 15:
                return "用户不存在！";
            case 21:
                return "金币不足！";
            case 22:
                return "金币太少！";
            case 31:
                return "未绑定支付宝账号！";
            case 32:
                return "未绑定微信账号！";
            case 33:
                return "提现余额不足！";
            case 34:
                return "提现手续费不足！";
            case 35:
                return "提现金额不在范围内！";
            case 36:
                return "未知的支付平台！";
            default:
                return "请求出错！";
        }
    }

    /**
     * Starts from a generic retry message that codes 1, 11, 13 and any unlisted code keep. Code 12
     * gives the timeout text, and 200 gives an empty string, so success shows no text.
     */
    public static String getErrorMessage(int code) {
        String msg = "请求失败，请稍后再试！";
        switch (code) {
            case 1:
                break;
            case 11:
                break;
            case 12:
                msg = "请求超时，请稍后再试！";
                break;
            case 13:
                break;
            case 101:
                msg = "已关注，无法重复关注";
                break;
            case 102:
                msg = "未关注，无法取消关注";
                break;
            case 103:
                msg = "已屏蔽，无法再次屏蔽";
                break;
            case 104:
                msg = "未屏蔽，无法取消屏蔽";
                break;
            case 111:
                msg = "已喜欢，无法再次喜欢";
                break;
            case 112:
                msg = "未喜欢，无法取消喜欢";
                break;
            case 113:
                msg = "该主题不存在！";
                break;
            case 121:
                msg = "该评论不存在！";
                break;
            case 131:
                msg = "无效的主题类型";
                break;
            case 132:
                msg = "标签无效";
                break;
            case 133:
                msg = "站点不存在";
                break;
            case 141:
                msg = "内容过少";
                break;
            case 151:
                msg = "对方已拉黑你";
                break;
            case 155:
                msg = "您被禁言了";
                break;
            case 161:
                msg = "无效的举报";
                break;
            case 171:
                msg = "无法删除";
                break;
            case 99:
                msg = "文字包含敏感字或无意义内容！";
                break;
            case 200:
                msg = "";
                break;

        }

        return msg;
    }
}
