package com.elledor.webtv.commonlib.entity.user.json;
public class JsonUser { public int code; public int getCode() { return code; } }
