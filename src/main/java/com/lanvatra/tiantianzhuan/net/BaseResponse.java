package com.lanvatra.tiantianzhuan.net;

/**
 * The server's envelope: {"code":200,"message":"…","data":…}. Code 200 is success.
 */
public class BaseResponse<T> {
    public static final int CODE_SUCCESS = 200;
    /**
     * The answer to a request without a valid login.
     */
    public static final int CODE_NOT_LOGIN = 401;

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
