package com.garvitor.wormix.webadmin.interop;

/**
 * Result of a request, carried by CommonResponse.result. The code is written as a short.
 */
public enum ServiceResult {
    SUCCESS(0),
    ERROR(1);

    private int code;

    ServiceResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
