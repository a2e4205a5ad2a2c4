/*
 * Describes one ban on a profile, mostly as XML attributes: start and end dates, a numeric type,
 * and the admin who issued it.
 */
package com.garvitor.wormix.webadmin.interop.response.structure;

import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

public class BanItem {

    @XmlAttribute
    public String profileId;

    @XmlAttribute
    public Date startDate;

    @XmlAttribute
    public Date endDate;

    @XmlAttribute
    public int type;

    @XmlAttribute
    public String adminUser;

    public String note = "";

    @Override
    public String toString() {
        return "BanEntity{" +
                "startDate=" + startDate +
                ", endDate=" + endDate +
                ", type=" + type +
                ", note='" + note + '\'' +
                ", adminUser='" + adminUser + '\'' +
                '}';
    }

    /**
     * Resolves the numeric type through BanType.valueOf. When that yields null, the number itself
     * is returned as text, for example "7" for type 7.
     */
    @XmlTransient
    public String getTypeName() {
        BanType banType = BanType.valueOf(type);
        return banType != null ? banType.name() : Integer.toString(type);
    }

    @XmlAttribute
    public String attachments;


    /**
     * Marked transient, so this name is kept on the object but not written to XML.
     */
    @XmlTransient
    public String adminPersonalName;
}
