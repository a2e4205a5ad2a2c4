/*
 * Generic JAXB wrapper holding either an ordered string-keyed map or a single object; each
 * constructor sets one field and leaves the other null.
 */
package com.garvitor.wormix.webadmin.interop.response.structure;

import java.util.LinkedHashMap;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Without XmlAccessorType, JAXB binds the public fields, and the root element gets the default
 * name xmlMap.
 */
@XmlRootElement
public class XmlMap {

    public LinkedHashMap<String, Object> content;

    public Object data;

    public XmlMap() {
    }

    public XmlMap(LinkedHashMap<String, Object> content) {
        this.content = content;
    }

    public XmlMap(Object data) {
        this.data = data;
    }
}
