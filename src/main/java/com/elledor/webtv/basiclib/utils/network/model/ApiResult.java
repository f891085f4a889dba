package com.elledor.webtv.basiclib.utils.network.model;

/**
 * The server's JSON envelope {"code":200,"message":"...","data":...}, for callers that parse a raw
 * body themselves.
 */
public class ApiResult {
    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
