/*
 * Describes one clan member for XML exchange through JAXB. Because the accessor type is NONE, only
 * the annotated public fields are bound, and each one is written as an attribute of a clanMember
 * element. ClanStructure nests an array of these inside its clanMembers wrapper.
 */
package com.garvitor.wormix.webadmin.interop.response.structure.clan;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "clanMember")
@XmlAccessorType(XmlAccessType.NONE)
public class ClanMemberStructure {

    @XmlAttribute
    public short socialId;

    @XmlAttribute
    public int profileId;

    @XmlAttribute
    public String socialProfileId;

    /**
     * Starts as SOLDIER, so a member built without setting a rank still serializes with that value
     * instead of dropping the attribute.
     */
    @XmlAttribute
    public Rank rank = Rank.SOLDIER;

    @XmlAttribute
    public String name;

    @XmlAttribute
    public boolean online;

    @XmlAttribute
    public int rating;

    @XmlAttribute
    public int seasonRating;

    /**
     * JAXB writes Date attributes as xsd dateTime text, and a null date leaves the attribute out
     * entirely.
     */
    @XmlAttribute
    public Date joinDate;

    @XmlAttribute
    public boolean banned;

    @XmlAttribute
    public Date lastLoginTime;

    @XmlAttribute
    public int donation;

    @XmlAttribute
    public int donationCurrSeason;

    @XmlAttribute
    public int donationPrevSeason;

    @XmlAttribute
    public int donationCurrSeasonComeback;

    @XmlAttribute
    public int donationPrevSeasonComeback;

    @XmlAttribute
    public int cashedMedals;
}
