/*
 * Describes a shop item as XML attributes: its prices, level requirement, stat bonuses, kind flags
 * and expiry values.
 */
package com.garvitor.wormix.webadmin.interop.response.structure;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Access type NONE, so only the annotated fields below become attributes; the root element name
 * stuff is shared with Skin.
 */
@XmlRootElement(name = "stuff")
@XmlAccessorType(XmlAccessType.NONE)
public class Stuff implements Cloneable {
    @XmlAttribute
    /* уникальный идентификатор предмета */
    public short id;

    @XmlAttribute
    /* название товара */
    public String name;

    @XmlAttribute
    /* стоимость в игровой валюте */
    public int price;

    @XmlAttribute
    /* стоимость в реальных деньгах */
    public int realprice;

    @XmlAttribute
    /* требуемый уровень */
    public int requiredLevel;

    @XmlAttribute
    /* очки здоровья  */
    public int hp;

    @XmlAttribute
    /* reaction */
    public int reaction;

    @XmlAttribute
    /*  аптечка  */
    public boolean kit;

    @XmlAttribute
    /*  буст  */
    public boolean boost;

    @XmlAttribute
    /* признак временности */
    public boolean temporal;

    @XmlAttribute
    /* время действия */
    public long expire;

    @XmlAttribute
    /* дата истечения */
    public long expireDate;

    @Override
    public String toString() {
        // Prints only id, name, both prices, level, hp and kit. Reaction, boost, temporal and the
        // two expiry fields are left out, so items that differ only in those fields print the
        // same.
        final StringBuilder sb = new StringBuilder();
        sb.append("Stuff");
        sb.append("{id=").append(id);
        sb.append(", name='").append(name).append('\'');
        sb.append(", price=").append(price);
        sb.append(", realprice=").append(realprice);
        sb.append(", requiredLevel=").append(requiredLevel);
        sb.append(", hp=").append(hp);
        sb.append(", kit=").append(kit);
        sb.append('}');
        return sb.toString();
    }
}
