/*
 * Holds one player profile. Annotated fields are bound by JAXB under the userProfile root.
 * XmlTransient fields hold extra data such as payments, purchases, battles and achievements in
 * memory only. friendWorms filters the team against the profile id, and toString summarises the
 * profile for logs.
 */
package com.garvitor.wormix.webadmin.interop.response.structure;

import com.garvitor.wormix.webadmin.interop.response.structure.clan.Rank;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * With access type NONE only annotated fields are bound; the six fields marked XmlAttribute, such
 * as locale and renameAct, appear as attributes on the root element, and the rest as child
 * elements.
 */
@XmlRootElement(name = "userProfile")
@XmlAccessorType(XmlAccessType.NONE)
public class UserProfileStructure {

    @XmlAttribute
    public String id;

    @XmlAttribute
    public String profileId;

    @XmlElement
    public String profileName;

    @XmlElement
    public int money;

    /**
     * Реальные деньги
     */
    @XmlElement
    public int realMoney;

    @XmlElement
    public int rating;

    /**
     * Starts empty rather than null. toString reads the lengths of wormsGroup, backpacks and bans
     * without null checks, so these three arrays must not be set to null.
     */
    @XmlElementWrapper(name = "worms")
    @XmlElement(name = "worm")
    public WormStructure[] wormsGroup = new WormStructure[]{};

    @XmlElement
    public byte extraGroupSlotsCount;

    @XmlElementWrapper(name = "backpacks")
    @XmlElement(name = "backpack")
    public BackpackItemStructure[] backpacks = new BackpackItemStructure[]{};

    /**
     * item ids
     */
    @XmlElement
    @XmlList()
    public short[] stuffIds = new short[]{};

    /**
     * A byte array without XmlList is written by JAXB as a single base64Binary element.
     */
    @XmlElement
    public byte[] temporalStuffs = new byte[]{};

    @XmlElement
    public int reactionRate;

    /**
     * With XmlList, as with stuffIds and reagentQuants, all values go into one element as a
     * space-separated list, for example 3 5 8, rather than one element per value.
     */
    @XmlElement
    @XmlList
    public short[] recipeIds = new short[]{};

    @XmlElement
    public boolean banned;

    @XmlElement
    public int battlesCount;

    @XmlElement
    public Date lastLoginTime;

    @XmlElement
    public Date registerDate;

    @XmlElement
    @XmlList
    public int[] reagentQuants = new int[]{};

    @XmlElement
    public byte loginSequence;

    @XmlElement
    public boolean online;

    @XmlElement
    public short currentMission;

    @XmlElement
    public short currentNewMission;

    @XmlElement
    public byte searchKeys;

    //ежедневный рейтинг
    @XmlElement
    public int dailyRating;

    /**
     * Without XmlList each entry becomes its own element; the field starts null, and JAXB writes
     * nothing for it until it is assigned.
     */
    @XmlElement
    public int[] dailyRatings;

    @XmlElement
    public int[] yesterdayRatings;

    @XmlElement
    public byte howManyPumped;

    @XmlElement
    public boolean successedMission;

    @XmlElement
    public boolean successedSuperBoss;

    @XmlElement
    public double trueSkillMean;

    @XmlElement
    public double trueSkillDeviation;

    @XmlElement
    public int trueSkillRating;

    @XmlElement
    public int pvpBattles;

    /**
     * Unless assigned, the profile has clan id 0, an empty clan name and the SOLDIER rank.
     */
    @XmlElement
    public int clanId = 0;

    @XmlElement
    public String clanName = "";

    @XmlElement
    public Rank rank = Rank.SOLDIER;

    @XmlElement
    public int prevSeasonСlanId = 0;

    @XmlAttribute
    public int prevSeasonClanPlace;

    @XmlAttribute
    public int personalBlackListSize;

    @XmlAttribute
    public int blackListCandidats;


    @XmlAttribute
    public int locale;

    @XmlAttribute
    public short flashPlayerVersion;

    @XmlAttribute
    public byte renameAct;

    @XmlElementWrapper(name="bans")
    @XmlElement(name = "ban")
    public BanItem[] bans = new BanItem[]{};

    @XmlElement
    public String meta = "";

    /**
     * This field and every XmlTransient field below are never marshalled, so they exist in memory
     * only.
     */
    @XmlTransient
    public Map<String, Object> metaMap;
    @XmlTransient
    public Map<Integer, Boolean> boolAchievements;
    @XmlTransient
    public Map<Integer, Integer> achievements;
    @XmlTransient
    public int investedAwardPoints;

    @XmlTransient
    public BuyStructure[] purchases;

    @XmlTransient
    public int purchasesLimit;

    @XmlTransient
    public PaymentStructure[] payments;

    @XmlTransient
    public Map<String, List<Map<String, Object>>> battles;

    @XmlTransient
    public Map<String, List<Map<String, Object>>> bossBattles;

    @XmlTransient
    public Map<String, Object> statBattles;

    @XmlTransient
    public AwardStructure[] awards;

    @XmlTransient
    public int awardsLimit;

    @XmlTransient
    public WormStructure worm;

    @XmlTransient
    public List<ReagentRef> reagentRefs = new ArrayList<ReagentRef>();

    /**
     * The list references are final; only their contents can change.
     */
    @XmlTransient
    public final List<Stuff> kits = new ArrayList<Stuff>();

    @XmlTransient
    public final List<Stuff> hats = new ArrayList<Stuff>();

    @XmlTransient
    public final List<Stuff> boosts = new ArrayList<Stuff>();

    @XmlTransient
    public int serverId;

    @XmlTransient
    public Map coliseumEntity;

    /**
     * Returns a new list of the team members owned by someone else, skipping null slots and worms
     * whose ownerId equals this profile's id. Example: with id 100 and owners 100, 200 and a null
     * slot, the list holds only the 200 worm. id must be non-null or the equals call throws
     * NullPointerException.
     */
    public List<WormStructure> friendWorms() {
        ArrayList<WormStructure> friendWorms = new ArrayList<WormStructure>();
        for (WormStructure worm : wormsGroup) {
            if (worm != null && !id.equals(worm.ownerId)) {
                friendWorms.add(worm);
            }
        }
        return friendWorms;
    }

    @Override
    public String toString() {
        // Shows most arrays by size only but prints the id arrays in full; purchases and awards
        // count as 0 when null.
        return "UserProfileStructure{" +
                "id=" + id +
                ", money=" + money +
                ", reals=" + realMoney +
                ", rating=" + rating +
                ", reaction=" + reactionRate +
                ", team(" + wormsGroup.length + ')' +
                ", backpacks(" + backpacks.length + ')' +
                ", stuff=" + Arrays.toString(stuffIds) +
                ", recipeIds=" + Arrays.toString(recipeIds) +
                ", banned=" + banned +
                ", battlesCount=" + battlesCount +
                ", lastLoginTime=" + lastLoginTime +
                ", reagentQuants=" + Arrays.toString(reagentQuants) +
                ", bans(" + bans.length + ')' +
                ", purchases(" + (purchases != null ? purchases.length : 0) + ')' +
                ", awards(" + (awards != null ? awards.length : 0) + ')' +
                '}';
    }
}
