/*
 * JAXB maps a reagent to a root element named reagent, with its id as an attribute.
 */
package com.garvitor.wormix.webadmin.interop.response.structure;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "reagent")
@XmlAccessorType(XmlAccessType.NONE)
public class Reagent {
    /**
     * With access type NONE only annotated members are mapped, so id is the reagent's single XML
     * value.
     */
    @XmlAttribute
    /* уникальный идентификатор реагента */
    public short id;
}
