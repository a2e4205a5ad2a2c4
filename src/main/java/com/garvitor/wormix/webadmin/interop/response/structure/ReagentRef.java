/*
 * Pairs a reagent id with a required quantity for XML binding and can also hold the resolved
 * Reagent object, which is never written to XML.
 */
package com.garvitor.wormix.webadmin.interop.response.structure;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Access type NONE means only the annotated reagentId and quantity are bound.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class ReagentRef {
    /**
     * уникальный идентификатор реагента
     */
    @XmlAttribute
    public short reagentId;

    /**
     * требуемое количество
     */
    @XmlAttribute
    public int quantity;

    @XmlTransient
    public Reagent reagent;

    /**
     * No-argument constructor that JAXB uses to create instances when unmarshalling.
     */
    public ReagentRef() {
    }

    public ReagentRef(short reagentId, int quantity) {
        this.reagentId = reagentId;
        this.quantity = quantity;
    }

    /**
     * Copies the id from reagent, so a null reagent throws NullPointerException; this is the only
     * constructor that sets the reagent link.
     */
    public ReagentRef(Reagent reagent, int quantity) {
        this.reagent = reagent;
        this.reagentId = reagent.id;
        this.quantity = quantity;
    }

    @Override
    public String toString() {
        // Prints only the id and the quantity, not the linked reagent.
        final StringBuilder sb = new StringBuilder();
        sb.append("ReagentRef");
        sb.append("{reagentId=").append(reagentId);
        sb.append(", quantity=").append(quantity);
        sb.append('}');
        return sb.toString();
    }

    
}
