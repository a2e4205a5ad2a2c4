/*
 * Root XML element for one clan, bound by JAXB with only the annotated fields mapped. Scalar
 * counters and flags become attributes, while name, description, joinRating and news become child
 * elements. Members appear as clanMember elements inside a clanMembers wrapper, each laid out as
 * ClanMemberStructure defines.
 */
package com.garvitor.wormix.webadmin.interop.response.structure.clan;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "clan")
@XmlAccessorType(XmlAccessType.NONE)
public class ClanStructure {

    @XmlAttribute
    public int id;

    @XmlElement
    public String name;

    @XmlAttribute
    public int level;

    @XmlAttribute
    public int size;

    @XmlAttribute
    public int rating;

    @XmlAttribute
    public int seasonRating;

    @XmlAttribute
    public Date createDate;

    /**
     * Without XmlEnum mapping, JAXB writes the constant name, not its numeric code.
     */
    @XmlAttribute
    public ReviewState reviewState;

    /**
     * A null array omits the wrapper, while an empty array writes an empty clanMembers element.
     */
    @XmlElementWrapper(name = "clanMembers")
    @XmlElement(name = "clanMember")
    public ClanMemberStructure[] members;

    @XmlElement
    public String description;

    /**
     * Unlike the other numbers, this one is written as a child element rather than as an
     * attribute.
     */
    @XmlElement
    public int joinRating;

    @XmlElement
    public String news;

    @XmlAttribute
    public int topPlace;

    @XmlAttribute
    public int prevSeasonTopPlace;

    @XmlAttribute
    public boolean closed;

    @XmlAttribute
    public int treas;

    @XmlAttribute
    public int medalPrice;

    @XmlAttribute
    public int cashedMedals;
}
