/*
 * Converts interop objects to and from XML text with JAXB. One JAXBContext is built over a set of
 * known classes, seeded from a fixed list plus any the caller passes, and it is rebuilt whenever
 * classes are added. Outgoing values take one of three routes by type: classes annotated
 * @XmlRootElement are marshalled directly, strings pass through unchanged, and anything else is
 * wrapped in an XmlMap. fromString reverses these routes by target class, and toString(Map) and
 * the map route of fromString flatten and rebuild maps of maps one level deep through MapEntryType
 * arrays.
 */
package com.garvitor.wormix.webadmin.interop;

import com.garvitor.wormix.webadmin.interop.response.structure.AwardStructure;
import com.garvitor.wormix.webadmin.interop.response.structure.AwardType;
import com.garvitor.wormix.webadmin.interop.response.structure.BackpackItemStructure;
import com.garvitor.wormix.webadmin.interop.response.structure.BanItem;
import com.garvitor.wormix.webadmin.interop.response.structure.BanType;
import com.garvitor.wormix.webadmin.interop.response.structure.BuyStructure;
import com.garvitor.wormix.webadmin.interop.response.structure.ItemType;
import com.garvitor.wormix.webadmin.interop.response.structure.MapEntryType;
import com.garvitor.wormix.webadmin.interop.response.structure.MoneyType;
import com.garvitor.wormix.webadmin.interop.response.structure.PaymentStructure;
import com.garvitor.wormix.webadmin.interop.response.structure.Race;
import com.garvitor.wormix.webadmin.interop.response.structure.Reagent;
import com.garvitor.wormix.webadmin.interop.response.structure.Recipe;
import com.garvitor.wormix.webadmin.interop.response.structure.Skin;
import com.garvitor.wormix.webadmin.interop.response.structure.Stuff;
import com.garvitor.wormix.webadmin.interop.response.structure.UserProfileStructure;
import com.garvitor.wormix.webadmin.interop.response.structure.Weapon;
import com.garvitor.wormix.webadmin.interop.response.structure.WormStructure;
import com.garvitor.wormix.webadmin.interop.response.structure.XmlMap;
import com.garvitor.wormix.webadmin.interop.response.structure.clan.ClanMemberStructure;
import com.garvitor.wormix.webadmin.interop.response.structure.clan.ClanStructure;
import com.garvitor.wormix.webadmin.interop.response.structure.clan.Rank;
import com.garvitor.wormix.webadmin.interop.response.structure.clan.ReviewState;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.transform.stream.StreamResult;

public class InteropSerializer {

    /**
     * Types every context knows, including the array forms that appear as values; Arrays.asList
     * gives a fixed-size list, so extra classes go into the classes set instead.
     */
    private final List<Class<?>> predefined = Arrays.asList(
            Weapon.class,
            Weapon[].class,
            Stuff.class,
            Stuff[].class,
            Reagent.class,
            Reagent[].class,
            Recipe.class,
            Recipe[].class,
            Skin.class,
            Skin[].class,


            // profile info
            UserProfileStructure.class,
            WormStructure.class,
            BackpackItemStructure.class,
            Race.class,
            Race[].class,

            // ban info
            BanItem.class,
            BanItem[].class,
            BanType.class,
            ItemType.class,
            MoneyType.class,
            BuyStructure.class,
            BuyStructure[].class,

            // awards
            AwardStructure.class,
            AwardStructure[].class,
            AwardType.class,
            PaymentStructure.class,
            PaymentStructure[].class,

            // clan info
            ClanStructure.class,
            ClanStructure[].class,
            ReviewState.class,
            ClanMemberStructure.class,
            MapEntryType[].class,
            Rank.class,
            XmlMap.class
    );

    private JAXBContext context;

    /**
     * A set, so a class passed twice, or one already in predefined, is registered once.
     */
    private Set<Class> classes = new HashSet<>();

    public InteropSerializer(Class... classes){
        this.classes.addAll(predefined);
        this.classes.addAll(Arrays.asList(classes));
        createContext();
    }

    public InteropSerializer(){
        classes.addAll(predefined);
        createContext();
    }

    /**
     * Rebuilds from the whole set each time; a JAXBException comes back as a RuntimeException, so
     * an unbindable class makes the constructor or addToContex throw.
     */
    private void createContext() {
        try {
            context = JAXBContext.newInstance(classes.toArray(new Class[classes.size()]));
        } catch (JAXBException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns this so calls can chain; each call pays for a full context rebuild, so adding
     * several classes in one call is cheaper than one call per class.
     */
    public InteropSerializer addToContex(Class... classes){
        Collections.addAll(this.classes, classes);
        createContext();
        return this;
    }

    /**
     * The overload is chosen at compile time: a map whose static type is Object lands here and is
     * wrapped whole in an XmlMap, not flattened as toString(Map) would do. A null argument fails
     * at getClass.
     */
    public String toString(Object data){
        if(data.getClass().isAnnotationPresent(XmlRootElement.class))
            return marshal(data);
        else
            if(data instanceof String)
                return (String) data;
            else {
                // Fallback for values with no root element of their own; fromString recovers them
                // through XmlMap.data.
                XmlMap xmlMap = new XmlMap(data);
                return marshal(xmlMap);
            }
    }

    /**
     * Entries are written into content in data's iteration order.
     */
    public String toString(Map<String, Object> data){
        XmlMap xmlMap = new XmlMap(new LinkedHashMap<String, Object>());
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            // A nested Map becomes a MapEntryType array with one element per inner entry, and maps
            // deeper than that go to MapEntryType as they are; for example {a={x=1}, b=2} gives
            // key a holding one MapEntryType for x, and key b holding 2.
            if (entry.getValue() instanceof Map){
                List<MapEntryType> wrap = new ArrayList<>();
                for (Object innerEntry : ((Map) entry.getValue()).entrySet()) {
                    wrap.add(new MapEntryType((Map.Entry) innerEntry));
                }
                xmlMap.content.put(entry.getKey(), wrap.toArray(new MapEntryType[wrap.size()]));
            } else {
                xmlMap.content.put(entry.getKey(), entry.getValue());
            }
        }
        return marshal(xmlMap);
    }

    public <T> T fromString(String xml, Class<T> targetClass){
        if(targetClass.isAssignableFrom(Map.class)){
            XmlMap xmlMap = unmarshal(xml, XmlMap.class);
            Map result = new LinkedHashMap();
            for (Map.Entry<String, Object> entry : xmlMap.content.entrySet()) {
                // Arrays whose element type accepts MapEntryType are turned back into nested
                // LinkedHashMaps, mirroring toString(Map); any other value is copied unchanged.
                if(entry.getValue().getClass().isArray() && entry.getValue().getClass().getComponentType().isAssignableFrom(MapEntryType.class)){
                    Map entryMap = new LinkedHashMap();
                    MapEntryType[] value = (MapEntryType[])entry.getValue();
                    for (MapEntryType mapEntryType : value) {
                        entryMap.put(mapEntryType.getKey(), mapEntryType.getValue());
                    }
                    result.put(entry.getKey(), entryMap);
                } else {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
            return (T)result;
        } else
            if(targetClass.isAnnotationPresent(XmlRootElement.class))
                return unmarshal(xml, targetClass);
            else
                if(targetClass.isAssignableFrom(String.class))
                    return (T) xml;
                else {
                    // The cast is unchecked, so if XmlMap.data is not a targetClass, the
                    // ClassCastException appears where the caller uses the result.
                    XmlMap xmlMap = unmarshal(xml, XmlMap.class);
                    return (T) xmlMap.data;
                }
    }

    /**
     * Creates a new Marshaller on each call, because marshallers may not be shared between
     * threads, while the context may.
     */
    private String marshal(Object data){
        try {
            Marshaller marshaller = context.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,true);
            // Fragment mode leaves out the XML declaration, so the result is indented XML that
            // starts at the root element.
            marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
            StringWriter out = new StringWriter();
            marshaller.marshal(data, new StreamResult(out));
            return out.toString();
        } catch (JAXBException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds a fresh Unmarshaller and XMLInputFactory on each call; JAXB and stream errors both
     * come back as RuntimeException.
     */
    private <T> T unmarshal(String xml, Class<T> targetClass){
        try {
            Unmarshaller jaxbUnmarshaller = context.createUnmarshaller();
            XMLInputFactory inputFactory = XMLInputFactory.newInstance();
            // DTD и внешние сущности не обрабатываются
            inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            // Bound as targetClass whatever the root's name: Skin and Stuff share the name "stuff".
            return jaxbUnmarshaller.unmarshal(inputFactory.createXMLStreamReader(new StringReader(xml)), targetClass).getValue();
        } catch (JAXBException | XMLStreamException e) {
            throw new RuntimeException(e);
        }
    }


}
