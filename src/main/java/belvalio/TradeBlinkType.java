package belvalio;

import java.io.Serializable;

/**
 * When the trades indicator blinks on a new execution: always, or only while the trades window is
 * closed. The types are shared instances; a deserialized type resolves to its shared instance.
 */
public abstract class TradeBlinkType implements Serializable
{
	private static final long serialVersionUID = 1L;

	public static final TradeBlinkType ALWAYS = new AlwaysBlinkType();
	public static final TradeBlinkType ON_WINDOW_CLOSED = new ClosedBlinkType();

	/** The language key of the type's menu text. */
	private final String m_tag;

	protected TradeBlinkType(String tag)
	{
		m_tag = tag;
	}

	/** Whether blinking is in effect at all for this type. */
	public boolean isActive()
	{
		return true;
	}

	/** Whether a new execution makes the indicator blink now. */
	public boolean shouldBlink()
	{
		return isActive();
	}

	@Override
	public String toString()
	{
		return m_tag;
	}
}
