/*
 * Copies one Map.Entry's key and value into two XML elements; with NONE access, only the annotated
 * fields are bound, so the getters add nothing to the XML.
 */
package com.garvitor.wormix.webadmin.interop.response.structure;

import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * One entry of a nested map, as InteropSerializer writes it inside XmlMap.content.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class MapEntryType {

    @XmlElement
    public Object key;

    @XmlElement
    public Object value;

    /**
     * JAXB needs a no-argument constructor to create instances when unmarshalling.
     */
    public MapEntryType() {
    }

    public MapEntryType(Map.Entry entry) {
        this.key = entry.getKey();
        this.value = entry.getValue();
    }

    public Object getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
