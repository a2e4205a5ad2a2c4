package com.garvitor.wormix.webadmin.interop.response.structure;

/**
 * Kinds of ban behind BanItem.type.
 */
public enum BanType {
    PERMANENT(0),
    TEMPORARY(1),
    CHAT(2);

    public final int type;

    private BanType(int type) {
        this.type = type;
    }

    /**
     * Returns null for an unmatched code, for example 7.
     */
    public static BanType valueOf(int type) {
        for (BanType banType : values())
            if (banType.type == type)
                return banType;
        return null;
    }
}
