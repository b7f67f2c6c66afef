package solleza.xml;

import jfix.TextCodec;

/**
 * A server message whose XML document travels in one field of its payload.
 */
public class XmlMessage
{
	private final String m_payload;
	private final int m_contentTag;
	private final int m_messageId;
	private String m_xml;

	public XmlMessage(String payload, int contentTag, int messageId)
	{
		m_payload = payload;
		m_contentTag = contentTag;
		m_messageId = messageId;
	}

	/**
	 * The XML text of the content field, read from the payload on the first call; empty when the
	 * payload has no such field.
	 */
	public String getXml()
	{
		if (m_xml == null)
		{
			String xml = m_payload == null ? null : TextCodec.parse(m_payload).getString(m_contentTag);
			m_xml = xml == null ? "" : xml;
		}
		return m_xml;
	}

	@Override
	public String toString()
	{
		return "XmlMessage[" + m_messageId + "]";
	}
}
