/*
 * Maps integer item-type codes to enum constants, each with a display caption, and valueOf(int)
 * turns a stored code back into its constant.
 */
package com.garvitor.wormix.webadmin.interop.response.structure;

public enum ItemType {
    WEAPON(0, "Оружие"),
    ADD_IN_GROUP(1, "Увеличение команды"),
    BATTLE(2, "Бои"),
    PARAMETERS(3, "Сброс параметров"),
    REMOVE_FROM_GROUP(4, "Уменьшение команды"),
    STUFF(7, "Предмет"),
    RACE(8, "Расса"),
    WIPE(9, "Обнуление"),
    REACTION_RATE(10, "Реакция"),
    UNLOCK_MISSION(11, "Босс"),
    UPGRADE_WEAPON(12, "Апгрейд оружия"),
    DOWNGRADE_WEAPON(14, "Разбор оружия"),
    RESET_BONUS_ITEMS(15, "Сброс очков"),
    CREATE_CLAN(21, "Создание клана"),
    EXPAND_CLAN(22, "Расширение клана"),
    RENAME_CLAN(23, "Переименование клана"),
    CHANGE_CLAN_DESCRIPTION(24, "Изменение описания клана"),
    CHANGE_CLAN_EMBLEM(25, "Изменение эмблемы клана"),;

    public final int type;
    public final String caption;

    private ItemType(int type, String caption) {
        this.type = type;
        this.caption = caption;
    }

    /**
     * Scans the constants one by one. The codes have gaps such as 5, 6, 13 and 16 to 20, so those
     * and any unknown code return null. For example, valueOf(12) gives UPGRADE_WEAPON and
     * valueOf(13) gives null.
     */
    public static ItemType valueOf(int type) {
        for (ItemType itemType : values())
            if (itemType.type == type)
                return itemType;
        return null;
    }
}
