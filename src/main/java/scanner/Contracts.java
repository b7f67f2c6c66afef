package scanner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import jxmlable.IAdvanceXmlable;
import jxmlable.XmlGenerator;

/**
 * The rows of a scan result, in rank order. In the XML each row is an element whose attributes
 * are the row's values.
 */
public class Contracts extends ArrayList<Contract> implements IAdvanceXmlable {
    public static final Contracts EMPTY = new Contracts();

    @Override
    public void fromXml(Element element) {
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                Map<String, String> values = new LinkedHashMap<String, String>();
                NamedNodeMap attributes = n.getAttributes();
                for (int i = 0; i < attributes.getLength(); i++) {
                    Attr attribute = (Attr) attributes.item(i);
                    values.put(attribute.getName(), attribute.getValue());
                }
                add(new Contract(values));
            }
        }
    }

    @Override
    public void toXml(int indent, StringBuffer xml, String tag, boolean compress, XmlGenerator generator, Object obj) {
        String name = tag != null ? tag : "Results";
        xml.append('<').append(name).append('>');
        for (Contract contract : this) {
            xml.append("<Row");
            for (String key : new String[] { "rank", "conid", "symbol", "secType", "exchange", "text" }) {
                String value = contract.getValue(key);
                if (value != null) {
                    xml.append(' ').append(key).append("=\"").append(value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")).append('"');
                }
            }
            xml.append("/>");
        }
        xml.append("</").append(name).append('>');
    }
}
