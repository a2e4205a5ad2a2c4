/*
 * Enum of races, each with a numeric code and a display caption, and valueOf(int) resolves stored
 * codes.
 */
package com.garvitor.wormix.webadmin.interop.response.structure;

public enum Race {
    WORM(0, "Кабан"),
    BOXER(2, "Боксер"),
    DEMON(3, "Демон"),
    RABBIT(4, "Кролик"),
    ZOMBIE(5, "Зомби"),
    CAT(6, "Кот"),
    DRAGON(7, "Дракон"),
    ROBOT(8, "Робот"),
    RHINO(9, "Носорог"),
    ALIEN(10, "Зубоглаз");

    public final int type;
    public final String caption;

    private Race(int type, String caption) {
        this.type = type;
        this.caption = caption;
    }

    /**
     * Linear scan: code 1 and any code above 10 match nothing and return null, while valueOf(2)
     * gives BOXER.
     */
    public static Race valueOf(int type) {
        for (Race race : values())
            if (race.type == type)
                return race;
        return null;
    }

}
