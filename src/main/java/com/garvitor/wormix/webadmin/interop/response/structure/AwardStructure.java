/*
 * Holds one award record for XML output, with most fields written as attributes.
 */
package com.garvitor.wormix.webadmin.interop.response.structure;

import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;

public class AwardStructure {

    @XmlAttribute
    public Date date;

    /**
     * тип подарка
     */
    @XmlAttribute
    public AwardType awardType;

    /**
     * Numeric type code stored alongside awardType. AwardType.valueOf(int) maps such a code to a
     * constant, and unknown codes give ACHIEVE.
     */
    @XmlAttribute
    public int awardTypeId;

    @XmlAttribute
    public long itemId;

    @XmlAttribute
    public int money;

    @XmlAttribute
    public int realmoney;

    /**
     * Starts empty rather than null, so toString prints note='' when no note is set.
     */
    public String note = "";

    @Override
    public String toString() {
        return "AwardStructure{" +
                "date=" + date +
                ", awardType=" + awardType +
                ", itemId=" + itemId +
                ", money=" + money +
                ", realmoney=" + realmoney +
                ", note='" + note + '\'' +
                '}';
    }
}
