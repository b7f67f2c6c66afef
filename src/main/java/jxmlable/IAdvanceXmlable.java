package jxmlable;

import org.w3c.dom.Element;

/**
 * An object that writes and reads its own XML.
 */
public interface IAdvanceXmlable {
    /**
     * Appends this object's XML.
     *
     * @param indent the nesting depth
     * @param tag the name of the field that holds the object, or null
     * @param compress true to leave out values that equal their defaults
     * @param obj the object that holds this one
     */
    void toXml(int indent, StringBuffer xml, String tag, boolean compress, XmlGenerator generator, Object obj);

    /** Reads the state written by toXml from its element. */
    void fromXml(Element element);
}
