/*
 * Covers the in-memory helpers of the structure classes: recipe trees and their expansion on a
 * weapon, worm equality and the profile's friend list, race resolution, and code-to-constant
 * lookups including what they return for codes with no match. The recipe and worm helpers build
 * fixtures with only the fields these checks read.
 */
package com.garvitor.wormix.webadmin.interop;

import com.garvitor.wormix.webadmin.interop.response.structure.AwardType;
import com.garvitor.wormix.webadmin.interop.response.structure.BanItem;
import com.garvitor.wormix.webadmin.interop.response.structure.ItemType;
import com.garvitor.wormix.webadmin.interop.response.structure.MoneyType;
import com.garvitor.wormix.webadmin.interop.response.structure.Race;
import com.garvitor.wormix.webadmin.interop.response.structure.Recipe;
import com.garvitor.wormix.webadmin.interop.response.structure.UserProfileStructure;
import com.garvitor.wormix.webadmin.interop.response.structure.Weapon;
import com.garvitor.wormix.webadmin.interop.response.structure.WormStructure;
import com.garvitor.wormix.webadmin.interop.response.structure.clan.ReviewState;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StructuresTest {

    private static Recipe recipe(int id, Recipe base) {
        Recipe recipe = new Recipe();
        recipe.id = (short) id;
        recipe.baseRecipe = base;
        // The link goes both ways because getDepth and isDescendantOf walk baseRecipe upward,
        // while expansion from a weapon's base recipes can only reach children through
        // childRecipes.
        if (base != null)
            base.childRecipes.add(recipe);
        return recipe;
    }

    @Test
    public void recipeTrees() {
        Recipe a = recipe(1, null);
        Recipe child = recipe(2, a);
        Recipe grandChild = recipe(3, child);
        Recipe b = recipe(4, null);
        // Depth counts base links up to a root: grandChild to child to a is 2.
        assertEquals(2, grandChild.getDepth());
        assertTrue(grandChild.isDescendantOf(a));
        // isDescendantOf is strict, so a recipe is not its own descendant.
        assertFalse(a.isDescendantOf(a));
        assertFalse(grandChild.isDescendantOf(b));

        Weapon weapon = new Weapon();
        weapon.baseRecipes.addAll(Arrays.asList(a, b));
        // expandRecipes runs twice to show it adds nothing the second time; each tree is listed
        // parent before children, in the order of baseRecipes.
        weapon.expandRecipes();
        weapon.expandRecipes();
        assertEquals(Arrays.asList(a, child, grandChild, b), weapon.expandedRecipes);
    }

    private static WormStructure worm(String ownerId, int level) {
        WormStructure worm = new WormStructure();
        worm.ownerId = ownerId;
        worm.level = level;
        return worm;
    }

    @Test
    public void profileAndWormHelpers() {
        UserProfileStructure profile = new UserProfileStructure();
        profile.id = "1";
        WormStructure friend = worm("2", 3);
        profile.wormsGroup = new WormStructure[]{worm("1", 3), null, friend};
        // friendWorms skips null slots and the worm whose ownerId is the profile's own id, leaving
        // only the friend.
        assertEquals(Collections.singletonList(friend), profile.friendWorms());

        friend.name = "other name";
        // Equality ignores name and compares ownerId and level; the HashSet of size 1 shows
        // hashCode agrees, and two blank worms are equal as well.
        assertEquals(worm("2", 3), friend);
        assertNotEquals(worm("2", 4), friend);
        assertEquals(1, new HashSet<>(Arrays.asList(worm("2", 3), friend)).size());
        assertEquals(new WormStructure(), new WormStructure());
        // With no arrays set, toString still reports the counts, as zero.
        assertTrue(new UserProfileStructure().toString().contains("purchases(0), awards(0)"));

        friend.raceId = 3;
        // raceId 3 resolves to DEMON while race is unset; once race is set it takes priority over
        // raceId.
        assertEquals(Race.DEMON, friend.getRace());
        friend.race = Race.CAT;
        assertEquals(Race.CAT, friend.getRace());
    }

    @Test
    public void codeLookupsAndTheirFallbacks() {
        assertEquals(AwardType.BATTLE, AwardType.valueOf(8));
        assertEquals(AwardType.ACHIEVE, AwardType.valueOf(7));
        assertEquals(ItemType.STUFF, ItemType.valueOf(7));
        // ItemType and Race give null for a code with no constant, such as 5 and 1 here.
        assertNull(ItemType.valueOf(5));
        assertEquals(Race.ALIEN, Race.valueOf(10));
        assertNull(Race.valueOf(1));
        assertEquals(MoneyType.REAL_MONEY, MoneyType.valueOf(0));
        assertEquals(MoneyType.MONEY, MoneyType.valueOf(1));
        assertEquals(MoneyType.CLAN_DONATE, MoneyType.valueOf(2));
        assertEquals(ReviewState.LOCKED, ReviewState.valueOf(-1));
        // ReviewState maps -1 to LOCKED and 5 to NONE.
        assertEquals(ReviewState.NONE, ReviewState.valueOf(5));
        BanItem ban = new BanItem();
        ban.type = 2;
        assertEquals("CHAT", ban.getTypeName());
        ban.type = 7;
        // getTypeName uses the BanType name when the code matches and the code as digits
        // otherwise, so 7 prints as 7 rather than null.
        assertEquals("7", ban.getTypeName());
    }
}
