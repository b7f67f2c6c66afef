package solleza.xml;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One element of a server XML document: its name and attributes.
 */
public class XmlElement
{
	private final String m_name;
	private final Map<String, String> m_attributes = new LinkedHashMap<String, String>();

	public XmlElement(String name)
	{
		m_name = name;
	}

	public String getName()
	{
		return m_name;
	}

	public void setAttribute(String name, String value)
	{
		m_attributes.put(name, value);
	}

	/**
	 * Null when the element has no such attribute.
	 */
	public String getAttribute(String name)
	{
		return m_attributes.get(name);
	}
}
