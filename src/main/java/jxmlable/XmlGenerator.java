package jxmlable;

/**
 * Writes settings XML. An object is an element named by its type, with the field that holds it in
 * the tag attribute and its class in the class attribute; a value is an element named by its
 * field, holding the value as text.
 */
public class XmlGenerator {
    static final String TAG_ATTRIBUTE = "tag";
    static final String CLASS_ATTRIBUTE = "class";

    /**
     * Opens the element of an object.
     *
     * @param name the element name, usually {@link Util#getTagName}
     * @param tag the field that holds the object, or null
     * @param className the object's class, or null
     * @param empty true to close the element at once, for an object without content
     * @param newLine true to end the line after the tag
     */
    public void openTag(String name, int indent, StringBuffer xml, String tag, String className, boolean empty,
            boolean newLine) {
        Util.appendIndented(indent, xml, "<" + name);
        if (tag != null) {
            xml.append(' ').append(TAG_ATTRIBUTE).append("=\"").append(escape(tag)).append('"');
        }
        if (className != null) {
            xml.append(' ').append(CLASS_ATTRIBUTE).append("=\"").append(escape(className)).append('"');
        }
        xml.append(empty ? "/>" : ">");
        if (newLine) {
            xml.append('\n');
        }
    }

    /**
     * Writes a value as an element of the tag's name on a line of its own. Null is not written.
     * An {@link INative} is written as its native value, an enum as its name.
     */
    public void writeValue(Object value, int indent, StringBuffer xml, String tag) {
        if (value == null) {
            return;
        }
        String text = value instanceof INative ? ((INative) value).nativeValue()
                : value instanceof Enum ? ((Enum<?>) value).name() : String.valueOf(value);
        Util.appendIndented(indent, xml, "<" + tag + ">" + escape(text) + "</" + tag + ">\n");
    }

    public static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
