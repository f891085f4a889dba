package com.elledor.webtv.commonlib.entity.user;
public class UserBean implements java.io.Serializable { public String username; }
