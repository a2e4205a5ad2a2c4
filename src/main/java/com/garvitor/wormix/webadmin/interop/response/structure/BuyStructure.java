/*
 * Records one purchase for XML output: date, item, currency, price, count and level.
 */
package com.garvitor.wormix.webadmin.interop.response.structure;

import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;

public class BuyStructure {

    @XmlAttribute
    public Date date;
    @XmlAttribute
    public ItemType itemType;
    /**
     * Numeric item type kept next to the itemType enum. toString prints the enum but not this
     * number.
     */
    @XmlAttribute
    public int itemTypeId;
    @XmlAttribute
    public int itemId;
    @XmlAttribute
    public MoneyType moneyType;
    @XmlAttribute
    public int price;
    @XmlAttribute
    public int count;
    @XmlAttribute
    public int level;

    /**
     * Item name is written as an attribute, and toString prints it without quotes.
     */
    @XmlAttribute
    public String itemName;


    @Override
    public String toString() {
        return "BuyStructure{" +
                "date=" + date +
                ", itemType=" + itemType +
                ", itemId=" + itemId +
                ", moneyType=" + moneyType +
                ", price=" + price +
                ", count=" + count +
                ", level=" + level +
                ", itemName=" + itemName +
                '}';
    }
}
