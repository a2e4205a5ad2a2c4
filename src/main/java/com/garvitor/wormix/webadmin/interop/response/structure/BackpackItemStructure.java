/*
 * Pairs a weapon id with a count for one backpack slot, bound to XML as a backpackItem element.
 */
package com.garvitor.wormix.webadmin.interop.response.structure;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement(name = "backpackItem")
@XmlAccessorType(XmlAccessType.NONE)
public class BackpackItemStructure {

    @XmlAttribute
    public short weaponId;
    @XmlAttribute
    public int count;

    @XmlTransient
    public Weapon weapon;

    @XmlTransient
    public int recipeId;

    public BackpackItemStructure() {
    }

    /**
     * Leaves weapon null and recipeId zero; only the two XML-bound fields are set.
     */
    public BackpackItemStructure(short weaponId, int count) {
        this.weaponId = weaponId;
        this.count = count;
    }

    @Override
    public String toString() {
        return "WeaponStructure{" +
                "weaponId=" + weaponId +
                ", count=" + count +
                '}';
    }
}
