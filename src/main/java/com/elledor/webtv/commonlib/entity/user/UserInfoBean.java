package com.elledor.webtv.commonlib.entity.user;
public class UserInfoBean implements java.io.Serializable {
    public String nickName, username, logo, email, code, inviteCode, telphone, sex;
    public String getNickName() { return nickName; }
    public String getUsername() { return username; }
    public String getLogo() { return logo; }
    public String getEmail() { return email; }
    public String getCode() { return code; }
    public String getInviteCode() { return inviteCode; }
    public String getTelphone() { return telphone; }
    public String getSex() { return sex; }
}
