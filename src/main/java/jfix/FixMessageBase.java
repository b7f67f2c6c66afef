package jfix;

import java.io.IOException;

import obtator.jfix.FixMessage;

/**
 * Base of the client's outgoing FIX messages. A message writes its body fields; encode frames
 * them with obtator.jfix.FixMessageBase, which adds the header (8, 9, 35, 34, 52), the body
 * length and the checksum.
 * <p>
 * A message writes its body either into a StringBuffer or, when createBuffer, newBuffer or
 * newBuilder gives one, into a StringBuilder. The StringBuffer body is written by the first of
 * writeBody, writeFields, appendFields, appendInvalid and encode that the message overrides; the
 * StringBuilder body by appendFields or encode.
 */
public abstract class FixMessageBase implements FixMessage
{
	/** Message type 35 of the application messages, whose kind is given in tag 6040. */
	public static final char APPLICATION_MESSAGE = 'U';

	private final char m_msgType;

	protected FixMessageBase(char msgType)
	{
		m_msgType = msgType;
	}

	protected FixMessageBase()
	{
		this(APPLICATION_MESSAGE);
	}

	public char getMsgType()
	{
		return m_msgType;
	}

	@Override
	public void reset()
	{
	}

	/** Called just before the message is encoded for sending. */
	public void onSend()
	{
	}

	@Override
	public String encode(int seqNum, char msgType, String sendingTime)
	{
		onSend();
		final String body = writeBody();
		obtator.jfix.FixMessageBase frame = new obtator.jfix.FixMessageBase(m_msgType)
		{
			@Override
			public void writeBody(StringBuffer sb)
			{
				sb.append(body);
			}
		};
		return frame.encode(seqNum, msgType, sendingTime);
	}

	@Override
	public String encodeDefault(int seqNum)
	{
		return encode(seqNum, '?', null);
	}

	/** The body fields of the message, SOH separated. */
	public String writeBody()
	{
		Appendable buffer = createBuffer();
		if (buffer instanceof StringBuilder)
		{
			appendFields((StringBuilder) buffer);
			return buffer.toString();
		}
		StringBuffer sb = buffer instanceof StringBuffer ? (StringBuffer) buffer : new StringBuffer();
		writeBody(sb);
		return sb.toString();
	}

	protected Appendable createBuffer()
	{
		return newBuffer();
	}

	protected Appendable newBuffer()
	{
		return newBuilder();
	}

	protected Appendable newBuilder()
	{
		return new StringBuffer();
	}

	public void writeBody(StringBuffer sb)
	{
		writeFields(sb);
	}

	public void writeFields(StringBuffer sb)
	{
		appendFields(sb);
	}

	public void appendFields(StringBuffer sb)
	{
		appendInvalid(sb);
	}

	public void appendInvalid(StringBuffer sb)
	{
		encode(sb);
	}

	public void encode(StringBuffer sb)
	{
	}

	public void appendFields(StringBuilder sb)
	{
		encode(sb);
	}

	public void encode(StringBuilder sb)
	{
	}

	/**
	 * Writes tag=value and SOH. A null or blank value writes nothing, and characters outside
	 * ASCII are sent as '*'.
	 */
	public static void appendField(Appendable out, int tag, Object value)
	{
		if (value == null)
			return;
		StringBuffer field = new StringBuffer();
		obtator.jfix.FixMessageBase.appendStringField(field, tag, String.valueOf(value));
		try
		{
			out.append(field);
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public static void appendTag(Appendable out, int tag, Object value)
	{
		appendField(out, tag, value);
	}

	public static void appendTagValue(Appendable out, int tag, Object value)
	{
		appendField(out, tag, value);
	}

	/** Writes a FIX boolean: Y or N. */
	public static void appendFlag(Appendable out, int tag, boolean value)
	{
		appendField(out, tag, value ? "Y" : "N");
	}
}
