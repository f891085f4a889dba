/*
 * Builds the user module's endpoint URLs by appending relative paths to one base URL read from
 * CommonUtils when the class is first loaded.
 */
package com.elledor.webtv.module_user.common;

import com.elledor.webtv.commonlib.common.CommonUtils;

/**
 * Each constant is a plain concatenation, so baseUrl must end with a slash for paths such as
 * message/unread to join correctly.
 */
public class UserUrl {
    /**
     * baseUrl is not final, but every URL below is computed once during class initialization, so
     * changing baseUrl afterwards leaves them unchanged.
     */
    public static String baseUrl =  CommonUtils.getInstance().getAppConfigUrl();
    // 获取未读消息数量
    public static final String unreadMessageUrl = baseUrl + "message/unread";
    // 提交邀请码
    public static final String submitInviteCodeUrl = baseUrl + "user/submitInviteCode";
    // 获取邀请用户列表
    public static final String invitedUserListUrl = baseUrl + "user/invitedUserList";
    // 获取微信信息
    public static final String weChatInfoUrl = baseUrl + "user/weChatInfo";
    // 微信登录授权认证
    public static final String wechatAuthorizeUrl = baseUrl + "user/wechatAuthorize";
    // 获取用户信息
    public static final String userInfoUrl = baseUrl + "user/getUserInfo";
    // 新登录接口
    public static final String newLoginUrl = UserUrl.baseUrl + "user/newLogin";
    // 新登录验证码
    public static final String newCaptchaUrl = UserUrl.baseUrl + "user/newGetCaptcha";
    // 注销用户
    public static final String destroyUserUrl = UserUrl.baseUrl + "user/user/destroyUser";
    // 判断用户是否已经存在
    public static final String userExistUrl = UserUrl.baseUrl + "user/userExist";
    // 新验证码登录
    public static final String newCaptchaLoginUrl = UserUrl.baseUrl + "user/newCaptchaLogin";
    // 新注册
    public static final String newMobileRegisterUrl = UserUrl.baseUrl + "user/newMobileRegister";
    // 修改密码
    public static final String newChangePasswordUrl = UserUrl.baseUrl + "user/newChangePassword";
    // 登录信息解码
    public static final String decodeUserInfoUrl = UserUrl.baseUrl + "user/decodeUserInfo";
    // 上传头像
    public static final String uploadHeadUrl = UserUrl.baseUrl + "user/uploadHead";
    // 更新用户信息
    public static final String editUserInfoUrl = UserUrl.baseUrl + "user/editUserInfo";


}
