/*
 * Clan review states, each pairing an integer code with a display caption.
 */
package com.garvitor.wormix.webadmin.interop.response.structure.clan;

public enum ReviewState {

    ALL(-2, "(пусто)"),
    NONE(0, "Отсутствует"),
    APPROVED(1, "Одобрен"),
    LOCKED(-1, "Заблокирован");

    public final int code;
    public final String caption;

    ReviewState(int code, String caption) {
        this.code = code;
        this.caption = caption;
    }

    /**
     * Scans the constants in order, matching on code. Any unmatched code, such as 5, falls back to
     * NONE instead of failing. This overload sits beside the built-in valueOf(String).
     */
    public static ReviewState valueOf(int code ) {
        for (ReviewState e : values()) {
            if (e.code == code) {
                return e;
            }
        }
        return NONE;
    }

    public int getCode() {
        return code;
    }

    public String getCaption() {
        return caption;
    }
}
