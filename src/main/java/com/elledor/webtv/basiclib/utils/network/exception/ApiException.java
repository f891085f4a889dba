package com.elledor.webtv.basiclib.utils.network.exception;

/**
 * A failed call: the envelope's code and message, an HTTP status, or one of the local codes below.
 */
public class ApiException extends Exception {
    /** The body could not be read as the expected type. */
    public static final int PARSE_ERROR = 1001;
    /** No connection, timeout or another I/O failure. */
    public static final int NETWORK_ERROR = 1002;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    /**
     * Takes the cause's own message, which may be null. A null cause throws NullPointerException
     * here.
     */
    public ApiException(int code, Throwable cause) {
        super(cause.getMessage(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
