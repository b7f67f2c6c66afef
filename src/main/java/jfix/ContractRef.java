package jfix;

/**
 * A message from the server as received: its text and its fields. The header is the session part
 * (tags 8, 9, 35, 34, 49, 56, 52), the payload the application fields after it, without the
 * checksum.
 */
public class ContractRef
{
	private static final String SOH = "\u0001";

	private final String m_text;
	private final TextCodec m_fields;
	private final String m_header;
	private final String m_payload;

	public ContractRef(String text)
	{
		m_text = text == null ? "" : text;
		m_fields = TextCodec.parse(m_text);
		StringBuilder header = new StringBuilder();
		StringBuilder payload = new StringBuilder();
		for (String field : m_text.split(SOH))
		{
			if (field.isEmpty())
				continue;
			String tag = field.indexOf('=') > 0 ? field.substring(0, field.indexOf('=')) : field;
			if (isHeaderTag(tag))
				header.append(field).append(SOH);
			else if (!"10".equals(tag))
				payload.append(field).append(SOH);
		}
		m_header = header.toString();
		m_payload = payload.toString();
	}

	private static boolean isHeaderTag(String tag)
	{
		switch (tag)
		{
			case "8": case "9": case "35": case "34": case "49": case "56": case "52":
				return true;
			default:
				return false;
		}
	}

	public String getText()
	{
		return m_text;
	}

	public String getHeader()
	{
		return m_header;
	}

	public String getPayload()
	{
		return m_payload;
	}

	public TextCodec getFields()
	{
		return m_fields;
	}

	public String getField(int tag)
	{
		return m_fields.getString(tag);
	}

	public String getString(int tag)
	{
		return m_fields.getString(tag);
	}

	public int getInt(int tag)
	{
		return m_fields.getInt(tag);
	}

	/** The contract id the message is about (tag 6008). */
	public String getConid()
	{
		return m_fields.getString(6008);
	}

	/** The message type and kind, and the size, for logs. */
	public String summary()
	{
		return "35=" + getField(35) + " 6040=" + getField(6040) + " (" + m_text.length() + " chars)";
	}

	@Override
	public String toString()
	{
		return m_text.replace(SOH, "|");
	}
}
