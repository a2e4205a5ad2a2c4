/*
 * Round-trips structures through the XML of InteropSerializer: toString writes a value and
 * fromString reads it back as a given class, and each test checks the fields that return. The
 * cases cover a profile with nested worms, backpacks and bans, a clan with members, items whose
 * root names collide, a bare array, an extra class added to the context, strings that bypass XML,
 * and nested ordered maps. All tests share one serializer instance, and addToContex is checked in
 * a single chained call.
 */
package com.garvitor.wormix.webadmin.interop;

import com.garvitor.wormix.webadmin.interop.response.structure.BackpackItemStructure;
import com.garvitor.wormix.webadmin.interop.response.structure.BanItem;
import com.garvitor.wormix.webadmin.interop.response.structure.Reagent;
import com.garvitor.wormix.webadmin.interop.response.structure.ReagentRef;
import com.garvitor.wormix.webadmin.interop.response.structure.Recipe;
import com.garvitor.wormix.webadmin.interop.response.structure.Skin;
import com.garvitor.wormix.webadmin.interop.response.structure.Stuff;
import com.garvitor.wormix.webadmin.interop.response.structure.UserProfileStructure;
import com.garvitor.wormix.webadmin.interop.response.structure.Weapon;
import com.garvitor.wormix.webadmin.interop.response.structure.WormStructure;
import com.garvitor.wormix.webadmin.interop.response.structure.clan.ClanMemberStructure;
import com.garvitor.wormix.webadmin.interop.response.structure.clan.ClanStructure;
import com.garvitor.wormix.webadmin.interop.response.structure.clan.Rank;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class XmlTest {

    private final InteropSerializer serializer = new InteropSerializer();

    private <T> T roundTrip(T value, Class<T> type) {
        return serializer.fromString(serializer.toString(value), type);
    }

    @Test
    public void profileComesBackWithWormsBackpacksAndBans() {
        UserProfileStructure profile = new UserProfileStructure();
        profile.id = "1";
        profile.recipeIds = new short[]{4, 9};
        WormStructure worm = new WormStructure();
        worm.ownerId = "2";
        worm.level = 5;
        profile.wormsGroup = new WormStructure[]{worm};
        profile.backpacks = new BackpackItemStructure[]{new BackpackItemStructure((short) 7, 3)};
        BanItem ban = new BanItem();
        ban.type = 1;
        // A Date of 1000 ms checks that times keep millisecond precision through XML.
        ban.startDate = new Date(1000);
        profile.bans = new BanItem[]{ban};

        UserProfileStructure back = roundTrip(profile, UserProfileStructure.class);
        assertEquals("1", back.id);
        assertEquals("[4, 9]", Arrays.toString(back.recipeIds));
        // WormStructure equality covers ownerId and level, so this checks both came back.
        assertEquals(worm, back.wormsGroup[0]);
        assertEquals(7, back.backpacks[0].weaponId);
        assertEquals(3, back.backpacks[0].count);
        assertEquals(new Date(1000), back.bans[0].startDate);
        // The type code 1 comes back and still maps to TEMPORARY.
        assertEquals("TEMPORARY", back.bans[0].getTypeName());
    }

    @Test
    public void clanComesBackWithMembers() {
        ClanStructure clan = new ClanStructure();
        clan.name = "Клан";
        ClanMemberStructure member = new ClanMemberStructure();
        member.name = "leader";
        member.rank = Rank.LEADER;
        clan.members = new ClanMemberStructure[]{member};

        ClanStructure back = roundTrip(clan, ClanStructure.class);
        assertEquals("Клан", back.name);
        assertEquals("leader", back.members[0].name);
        // Both the non-ASCII clan name and the Rank enum value survive the round trip.
        assertEquals(Rank.LEADER, back.members[0].rank);
    }

    @Test
    public void itemsComeBackAsTheirOwnClass() {
        Reagent reagent = new Reagent();
        reagent.id = 3;
        Recipe recipe = new Recipe();
        recipe.id = 2;
        // ReagentRef is built from a Reagent but reads back as reagentId 3 and quantity 4, so the
        // reagent's id is what travels in XML.
        recipe.reagentRefs = new ReagentRef[]{new ReagentRef(reagent, 4)};
        Recipe recipeBack = roundTrip(recipe, Recipe.class);
        assertEquals(3, recipeBack.reagentRefs[0].reagentId);
        assertEquals(4, recipeBack.reagentRefs[0].quantity);
        // The reagent's id is an attribute on its own root element.
        assertEquals(3, roundTrip(reagent, Reagent.class).id);

        Weapon weapon = new Weapon();
        weapon.name = "bazooka";
        assertEquals("bazooka", roundTrip(weapon, Weapon.class).name);

        // Skin and Stuff share the root name "stuff"
        Stuff stuff = new Stuff();
        stuff.id = 5;
        assertEquals(5, roundTrip(stuff, Stuff.class).id);
        // targetRaceId comes from the second Skin constructor argument, 6.
        assertEquals(6, roundTrip(new Skin(1, 6), Skin.class).targetRaceId);
    }

    @Test
    public void objectArrayComesBackThroughXmlMap() {
        BanItem ban = new BanItem();
        ban.type = 7;
        ban.note = "spam";
        // An array is not itself a root element class, so this checks InteropSerializer can still
        // write and read one, keeping an unmatched ban type 7 and the note.
        BanItem[] back = roundTrip(new BanItem[]{ban}, BanItem[].class);
        assertEquals("7", back[0].getTypeName());
        assertEquals("spam", back[0].note);
    }

    @XmlRootElement
    public static class Extra {
        public String value;
    }

    @Test
    public void extraClassesJoinTheContext() {
        Extra extra = new Extra();
        extra.value = "v";
        // Extra is written by the serializer returned from addToContex and read by a separate
        // InteropSerializer built with Extra.class, so both ways of adding a class are checked.
        assertEquals("v", new InteropSerializer(Extra.class).fromString(serializer.addToContex(Extra.class).toString(extra), Extra.class).value);
    }

    @Test
    public void stringPassesThrough() {
        // assertSame shows a String is handed back as the same object in both directions; the text
        // is not well-formed XML, so any parsing would fail.
        assertSame("<not-xml", serializer.toString((Object) "<not-xml"));
        assertSame("<not-xml", serializer.fromString("<not-xml", String.class));
    }

    @Test
    public void nestedMapComesBackInOrder() {
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("z", 1);
        inner.put("a", "one");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("second", "s");
        data.put("first", inner);

        Map back = serializer.fromString(serializer.toString(data), Map.class);
        // Maps come back as LinkedHashMap, nested ones too, so insertion order survives: second
        // before first and z before a, not sorted order.
        assertEquals(LinkedHashMap.class, back.getClass());
        assertEquals(Arrays.asList("second", "first"), Arrays.asList(back.keySet().toArray()));
        assertEquals(LinkedHashMap.class, back.get("first").getClass());
        assertEquals(Arrays.asList("z", "a"), Arrays.asList(((Map) back.get("first")).keySet().toArray()));
        // Equality with inner shows values keep their types: 1 returns as an Integer, not as the
        // text 1.
        assertEquals(inner, back.get("first"));
    }
}
