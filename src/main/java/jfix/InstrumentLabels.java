package jfix;

/**
 * The labels that menus show for the kinds of instrument.
 */
public final class InstrumentLabels
{
	private InstrumentLabels()
	{
	}

	public static String labelOf(InstrumentDetails kind)
	{
		return kind == null ? "" : kind.getDisplayName();
	}
}
