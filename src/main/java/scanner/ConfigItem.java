package scanner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import jutils.ErrorLog;

import jxmlable.IAdvanceXmlable;
import jxmlable.XmlGenerator;

/**
 * A node of the configuration that the scanner parameters carry: its element name, attributes,
 * text and child nodes.
 */
public class ConfigItem implements IAdvanceXmlable, Iterable<ConfigItem> {
    private String m_type;

    private String m_text;

    private final Map<String, String> m_attributes = new LinkedHashMap<String, String>();

    private final List<ConfigItem> m_children = new ArrayList<ConfigItem>();

    /**
     * The element name of the node.
     */
    public String getType() {
        return m_type;
    }

    public String getAttribute(String name) {
        return m_attributes.get(name);
    }

    public String getName() {
        String name = getAttribute("name");
        return name != null ? name : m_type;
    }

    public String getId() {
        String id = getAttribute("id");
        return id != null ? id : getName();
    }

    public String getLabel() {
        String label = getAttribute("label");
        return label != null ? label : m_text;
    }

    public String getDetails() {
        return getAttribute("details");
    }

    /**
     * The value attribute, else the text of the node.
     */
    public String getValue() {
        String value = getAttribute("value");
        return value != null ? value : m_text;
    }

    /**
     * The first child node of the type, or null.
     */
    public ConfigItem getChild(String type) {
        for (ConfigItem child : m_children) {
            if (ErrorLog.areEqual(child.m_type, type)) {
                return child;
            }
        }
        return null;
    }

    /**
     * The node at a path of child types separated by "/", or null.
     */
    public ConfigItem find(String path) {
        ConfigItem item = this;
        for (String type : path.split("/")) {
            item = item == null ? null : item.getChild(type);
        }
        return item;
    }

    /**
     * The named attribute, else the value of the child node of that type.
     */
    public String getString(String name) {
        String value = getAttribute(name);
        if (value == null && getChild(name) != null) {
            value = getChild(name).getValue();
        }
        return value;
    }

    public int size() {
        return m_children.size();
    }

    @Override
    public Iterator<ConfigItem> iterator() {
        return m_children.iterator();
    }

    @Override
    public void toXml(int indent, StringBuffer xml, String tag, boolean compress, XmlGenerator generator, Object obj) {
        String name = tag != null ? tag : m_type;
        xml.append('<').append(name);
        for (Map.Entry<String, String> attribute : m_attributes.entrySet()) {
            xml.append(' ').append(attribute.getKey()).append("=\"").append(ErrorLog.escapeHtml(attribute.getValue()))
                    .append('"');
        }
        xml.append('>');
        if (m_text != null) {
            xml.append(ErrorLog.escapeHtml(m_text));
        }
        for (ConfigItem child : m_children) {
            child.toXml(indent + 1, xml, null, compress, generator, this);
        }
        xml.append("</").append(name).append('>');
    }

    @Override
    public void fromXml(Element element) {
        m_type = element.getTagName();
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Attr attribute = (Attr) attributes.item(i);
            m_attributes.put(attribute.getName(), attribute.getValue());
        }
        StringBuilder text = new StringBuilder();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                ConfigItem child = new ConfigItem();
                child.fromXml((Element) n);
                m_children.add(child);
            } else if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
                text.append(n.getNodeValue());
            }
        }
        String trimmed = text.toString().trim();
        m_text = trimmed.isEmpty() ? null : trimmed;
    }

    @Override
    public String toString() {
        return m_type + m_attributes;
    }
}
