/*
 * Lists award kinds, each with a numeric code, a login-only flag and a display caption.
 */
package com.garvitor.wormix.webadmin.interop.response.structure;

public enum AwardType {

    BONUS_DAYS(1, true, "Бонусный период"),
    DAILY_BONUS(2, true, "Ежедневный бонус"),
    COMEBACKED_FRIEND(3, true, "Возврат друга в игру"),
    COMEBACK(4, true, "Возвращение"),
    SEARCH_THE_HOUSE(5, false, "Обыск домика"),
    ACHIEVE(-1, false, "Взятие достижения"),
    ADMIN(6, false, "Выдано админом"),
    BATTLE(8, false, "Награда за бой"),
    DAILY_TOP(9, false, "Попадание в дневной топ"),
    TOP_CLAN(10, true, "Клан занял призовое место"),
    REFERRAL_LINK(11, true, "Зашел по ссылке");

    public final int type;
    /**
     * Set true for six constants: BONUS_DAYS, DAILY_BONUS, COMEBACKED_FRIEND, COMEBACK, TOP_CLAN
     * and REFERRAL_LINK.
     */
    public final boolean byLoginOnly;
    public final String caption;

    AwardType(int type, boolean byLogin, String caption) {
        this.type = type;
        this.byLoginOnly = byLogin;
        this.caption = caption;
    }

    // unknown type codes fall back to ACHIEVE
    public static AwardType valueOf(int awardTypeId) {

        // Linear scan over values(), and the first match wins. No constant has code 7, so
        // valueOf(7) returns ACHIEVE, the same result as valueOf(-1).
        for (AwardType v : values()) {
            if (v.type == awardTypeId) {
                return v;
            }
        }
        return ACHIEVE;
    }
}
