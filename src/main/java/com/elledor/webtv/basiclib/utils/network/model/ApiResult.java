package com.elledor.webtv.basiclib.utils.network.model;

/**
 * The server's JSON envelope {"code":200,"message":"...","data":...}, for callers that parse a raw
 * body themselves; used raw, data is what Gson makes of it (map, list, string or number).
 */
public class ApiResult<T> {
    /**
     * Gson fills these by field name, so renaming a field stops that envelope key from being read.
     */
    private int code;
    private String message;
    /**
     * Stays null when the envelope carries no data.
     */
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
