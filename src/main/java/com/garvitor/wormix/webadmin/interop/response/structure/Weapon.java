/*
 * Weapon data bound as XML attributes, with transient recipe lists: baseRecipes holds root
 * recipes, and expandRecipes flattens each of their trees into expandedRecipes.
 */
package com.garvitor.wormix.webadmin.interop.response.structure;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement(name = "weapon")
@XmlAccessorType(XmlAccessType.NONE)
public class Weapon {

    @XmlAttribute
    public short id;

    @XmlAttribute
    public String name;

    @XmlAttribute
    public int price;

    @XmlAttribute
    public int realprice;

    @XmlAttribute
    public int requiredLevel;

    @XmlAttribute
    public boolean infinite;

    /**
     * Defaults to -1 rather than 0 when nothing is assigned.
     */
    @XmlAttribute
    public int shotWeaponId = -1;


    @XmlTransient
    public final List<Recipe> baseRecipes = new ArrayList<Recipe>();

    @XmlTransient
    public final List<Recipe> expandedRecipes = new ArrayList<Recipe>();


    /**
     * Clears the list first so repeated calls don't duplicate entries, then appends each base
     * recipe's tree in pre-order. For example, base A with child B, followed by base C, gives A,
     * B, C. Child links must already be set.
     */
    public void expandRecipes() {
        expandedRecipes.clear();
        for (Recipe recipe : baseRecipes)
            recipe.expandTo(expandedRecipes);
    }
}
