/*
 * Member ranks, each paired with a fixed code, where the lowest code marks the highest rank.
 */
package com.garvitor.wormix.webadmin.interop.response.structure.clan;

public enum Rank {
    LEADER(1),
    OFFICER(2),
    SOLDIER(3);

    private int code;

    Rank(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
