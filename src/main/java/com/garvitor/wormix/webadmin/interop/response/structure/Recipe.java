/*
 * Describes a crafting recipe bound to XML together with its reagent references, plus a transient
 * tree of base and child recipes. isDescendantOf and getDepth walk up the baseRecipe chain, and
 * expandTo walks down childRecipes. These links are not read from XML, so after unmarshalling they
 * are null and empty until assigned in memory.
 */
package com.garvitor.wormix.webadmin.interop.response.structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement(name = "recipe")
@XmlAccessorType(XmlAccessType.NONE)
public class Recipe {

    @XmlAttribute
    public short id;

    @XmlAttribute
    public short baseRecipeId;

    @XmlAttribute
    public String name;

    @XmlAttribute
    public short weaponId;

    @XmlAttribute
    public int requiredLevel;

    @XmlElementWrapper(name = "reagents")
    @XmlElement(name = "reagent-ref")
    public ReagentRef[] reagentRefs = new ReagentRef[]{};

    @XmlTransient
    public Recipe baseRecipe;

    @XmlTransient
    public final List<Recipe> childRecipes = new ArrayList<Recipe>();

    /**
     * Starts from the parent, not from this recipe, so a recipe is never its own descendant, and
     * the match is by id. Example: with chain C, B, A, C.isDescendantOf(A) is true and
     * A.isDescendantOf(A) is false. The argument is only dereferenced when a parent exists.
     */
    public boolean isDescendantOf(Recipe baseRecipe) {
        Recipe current = this.baseRecipe;
        while (current != null) {
            if (baseRecipe.id == current.id)
                return true;
            current = current.baseRecipe;
        }
        return false;
    }

    /**
     * Recurses up the chain: a recipe with no base has depth 0, its child 1, and a grandchild 2.
     */
    public int getDepth() {
        if (baseRecipe != null)
            return baseRecipe.getDepth() + 1;
        else
            return 0;
    }

    /**
     * Pre-order walk that adds this recipe before its children. For A with children B then C,
     * where B has child D, the list grows by A, B, D, C.
     */
    protected void expandTo(List<Recipe> recipeList) {
        recipeList.add(this);
        for (Recipe recipe : childRecipes)
            recipe.expandTo(recipeList);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Recipe");
        sb.append("{id=").append(id);
        sb.append(", baseRecipeId=").append(baseRecipeId);
        sb.append(", name='").append(name).append('\'');
        sb.append(", weaponId=").append(weaponId);
        sb.append(", requiredLevel=").append(requiredLevel);
        sb.append(", reagentRefs=").append(reagentRefs == null ? "null" : Arrays.asList(reagentRefs).toString());
        sb.append('}');
        return sb.toString();
    }
}
