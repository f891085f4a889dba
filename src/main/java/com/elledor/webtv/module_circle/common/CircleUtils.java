/*
 * Shared helpers for the circle module: a cache folder path, a request for the user's circle
 * message notice, and two lookups that turn numeric codes into Chinese messages for the user. The
 * notice request builds a new key from the current time for each call, encrypts the form body with
 * it and reports the outcome to a callback.
 */
package com.elledor.webtv.module_circle.common;

import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleMessageBean;
import com.elledor.webtv.commonlib.service.CircleService;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CircleUtils {

    /**
     * Picture folder under the app cache path from CommonUtils, fixed when this class loads.
     */
    public static final String pictureUrl = CommonUtils.getInstance().getCachePath() + "/picture";
    // 视频封面目录
    public static final String PATH_VIDEO_COVER = "/webtv/circle/cover";


    /**
     * 获取圈子消息接口
     */
    public static void requestCircleMessage(CircleService.CircleMessageCallBack callBack) {
        // The millisecond timestamp is used twice, inside the encryption key and as the timestamp
        // query parameter, so both carry the same value for a given request.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = simpleDateFormat.format(new Date());
        String key = "Z5" + timestamp + "I2863";
        String url = CircleUrl.baseUrl + "?timestamp=" + timestamp;
        // The plain body names the site, the messageNotice method and the current user name, and
        // it is sent only after DESede encryption with the key above.
        String param = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=messageNotice&username=" + CommonUtils.getInstance().getUserName();
        param = DESedeUtil.encrypt(key, param);
        // The request is flagged as encrypted and given the same key. Any ApiException is passed
        // on as onNoMessage, so callers cannot tell a failure from an empty result.
        EasyHttp.post(url).upString(param).encrypted(true).secretKey(key).execute(new SimpleCallBack<CircleMessageBean>() {
            @Override
            public void onError(ApiException e) {
                callBack.onNoMessage();
            }

            @Override
            public void onSuccess(CircleMessageBean circleMessageBean) {
                callBack.onMessageLoaded(circleMessageBean);
            }
        });
    }


    /**
     * 获取请求错误信息
     */
    public static String getRequestErrorMessage(int code) {
        // Unlisted codes, and 11 and 13, keep this generic failure text. For example, 12 gives the
        // timeout text and 500 gives the generic one.
        String errorMessage = "请求失败，请稍后再试！";
        switch (code) {
            case 11:
            case 13:
                break;
            case 12:
                errorMessage = "请求超时，请稍后再试！";
                break;
            case 101:
                errorMessage = "已关注，无法重复关注";
                break;
            case 102:
                errorMessage = "未关注，无法取消关注";
                break;
            case 103:
                errorMessage = "已屏蔽，无法再次屏蔽";
                break;
            case 104:
                errorMessage = "未屏蔽，无法取消屏蔽";
                break;
            case 111:
                errorMessage = "已喜欢，无法再次喜欢";
                break;
            case 112:
                errorMessage = "未喜欢，无法取消喜欢";
                break;
            case 113:
                errorMessage = "该主题不存在！";
                break;
            case 121:
                errorMessage = "该评论不存在！";
                break;
            case 131:
                errorMessage = "无效的主题类型";
                break;
            case 132:
                errorMessage = "标签无效";
                break;
            case 133:
                errorMessage = "站点不存在";
                break;
            case 141:
                errorMessage = "内容过少";
                break;
            case 151:
                errorMessage = "对方已拉黑你";
                break;
            case 155:
                errorMessage = "您被禁言了";
                break;
            case 161:
                errorMessage = "无效的举报";
                break;
            case 171:
                errorMessage = "无法删除";
                break;
            case 200:
                errorMessage = "";
                break;
            case 99:
                errorMessage = "文字包含敏感字或无意义内容！";
                break;
            default:
                break;
        }
        return errorMessage;
    }


    /**
     * 获取数据操作接口错误信息
     */
    public static String getActionErrorMessage(int code) {
        // This table is separate from the one above, and a number can mean something else here.
        // For example, 12 is a timeout there but already signed in today here. Code 1 and unknown
        // codes share the same text, and 2 and 5 put their code number in the text.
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

}
