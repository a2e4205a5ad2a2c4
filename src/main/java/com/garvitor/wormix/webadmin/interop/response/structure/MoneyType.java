/*
 * Enum of currency kinds, each keyed by an integer code.
 */
package com.garvitor.wormix.webadmin.interop.response.structure;

public enum MoneyType {
    REAL_MONEY(0),
    MONEY(1),
    CLAN_DONATE(3),;

    public final int type;

    private MoneyType(int type) {
        this.type = type;
    }

    /**
     * Only 0 and 1 are tested, so every other value, including 2, 3 or -1, yields CLAN_DONATE and
     * never null.
     */
    public static MoneyType valueOf(int type) {
        return type == 0 ? REAL_MONEY : (type == 1 ? MONEY : CLAN_DONATE);
    }
}
