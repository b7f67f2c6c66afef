package jxmlable;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Helpers for writing and reading settings XML.
 */
public final class Util {
    private Util() {
    }

    /**
     * The element name of an object: the name an {@link Xmlable} gives, else its simple class
     * name (the superclass's for an anonymous class).
     */
    public static String getTagName(Object obj) {
        if (obj instanceof Xmlable) {
            String name = ((Xmlable) obj).getXmlTypeName();
            if (name != null) {
                return name;
            }
        }
        Class<?> c = obj.getClass();
        while (c.getSimpleName().isEmpty()) {
            c = c.getSuperclass();
        }
        return c.getSimpleName();
    }

    /** Appends the text after one tab for each level of indent. */
    public static void appendIndented(int indent, StringBuffer xml, String text) {
        for (int i = 0; i < indent; i++) {
            xml.append('\t');
        }
        xml.append(text);
    }

    /**
     * The first child element that stands for the named field: one with that tag attribute, or
     * else one of that name. Null if there is none.
     */
    public static Element getChildElement(Element parent, String name) {
        Element byName = null;
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Element e = (Element) n;
                if (name.equals(e.getAttribute(XmlGenerator.TAG_ATTRIBUTE))) {
                    return e;
                }
                if (byName == null && name.equals(e.getTagName())) {
                    byName = e;
                }
            }
        }
        return byName;
    }

    /** The name of the field that an element stands for: its tag attribute, else its own name. */
    static String fieldName(Element e) {
        String tag = e.getAttribute(XmlGenerator.TAG_ATTRIBUTE);
        return tag.isEmpty() ? e.getTagName() : tag;
    }
}
