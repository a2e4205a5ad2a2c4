/*
 * Pairs an item id with the id of the race the skin targets, bound as XML attributes.
 */
package com.garvitor.wormix.webadmin.interop.response.structure;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Uses the root element name stuff, the same name the Stuff class uses.
 */
@XmlRootElement(name = "stuff")
@XmlAccessorType(XmlAccessType.NONE)
public class Skin implements Cloneable {
    @XmlAttribute
    /* уникальный идентификатор предмета */
    public int id;

    @XmlAttribute
    /* идентификатор расы, для которой предназначен скин */
    public int targetRaceId;

    /**
     * No-argument constructor for JAXB unmarshalling; the fields stay 0 until set.
     */
    public Skin() {
    }

    public Skin(int id, int targetRaceId) {
        this.id = id;
        this.targetRaceId = targetRaceId;
    }

    @Override
    public String toString() {
        return "Skin{" +
                "id=" + id +
                ", targetRaceId=" + targetRaceId +
                '}';
    }

}
