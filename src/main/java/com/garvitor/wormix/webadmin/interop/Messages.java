package com.garvitor.wormix.webadmin.interop;

/**
 * Command codes: EXEC_SCRIPT_REQUEST tags ExecScriptRequest, COMMON_RESPONSE tags CommonResponse.
 */
public interface Messages {
    int EXEC_SCRIPT_REQUEST = 2101;
    int COMMON_RESPONSE = 12001;
}
