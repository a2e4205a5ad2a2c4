/*
 * One team member's stats and equipment, bound as XML attributes, with the resolved hat and kit
 * items held as transient fields. equals and hashCode use the same five fields, and getRace
 * resolves the race from the enum field or from the numeric raceId.
 */
package com.garvitor.wormix.webadmin.interop.response.structure;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import java.util.Objects;

@XmlRootElement(name = "worm")
@XmlAccessorType(XmlAccessType.NONE)
public class WormStructure {

    @XmlAttribute
    public String ownerId;

    @XmlAttribute
    public String ownerStringId;

    @XmlAttribute
    public int armor;

    @XmlAttribute
    public int attack;

    @XmlAttribute
    public int level;

    @XmlAttribute
    public int experience;

    @XmlAttribute
    /**
     * уникальный идентификатор шляпы
     */
    public short hatId;

    /**
     * JAXB writes this as the enum constant name; raceId holds the numeric code separately, and
     * getRace falls back to it when this field is null.
     */
    @XmlAttribute
    public Race race;

    @XmlAttribute
    public int raceId;

    @XmlAttribute
    public int skinId;

    @XmlAttribute
    /**
     * уникальный идентификатор аптечки
     */
    public short kitId;

    @XmlAttribute
    public String name;

    @XmlAttribute
    public int teamMemberType;

    @XmlAttribute
    public boolean active = true;

    @XmlTransient
    public Stuff hat;

    @XmlTransient
    public Stuff kit;

    @Override
    public String toString() {
        // Prints only ownerId.
        final StringBuilder sb = new StringBuilder();
        sb.append("WormStructure");
        sb.append("{ownerId='").append(ownerId).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Only armor, attack, experience, level and ownerId count; name, race and items are ignored.
     * hashCode uses the same fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a
        // WormStructure.
        if (o == null || getClass() != o.getClass()) return false;

        WormStructure that = (WormStructure) o;

        if (armor != that.armor) return false;
        if (attack != that.attack) return false;
        if (experience != that.experience) return false;
        if (level != that.level) return false;
        // Objects.equals lets two null ownerIds compare as equal without throwing.
        if (!Objects.equals(ownerId, that.ownerId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(armor, attack, experience, level, ownerId);
    }

    /**
     * Prefers the race field, otherwise looks up raceId. An unset raceId of 0 therefore resolves
     * to WORM, while a raceId of 1 gives null.
     */
    public Race getRace(){
        return race != null ? race : Race.valueOf(raceId);
    }
}
