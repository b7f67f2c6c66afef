package jfix;

import javax.swing.JComboBox;

/**
 * The price that triggers a stop order.
 */
public class FixTriggerMethod extends TwsEnum
{
	public static final FixTriggerMethod DEFAULT = new FixTriggerMethod(0, "Default");
	public static final FixTriggerMethod DOUBLE_BID_ASK = new FixTriggerMethod(1, "Double Bid/Ask");
	public static final FixTriggerMethod LAST = new FixTriggerMethod(2, "Last");
	public static final FixTriggerMethod DOUBLE_LAST = new FixTriggerMethod(3, "Double Last");
	public static final FixTriggerMethod BID_ASK = new FixTriggerMethod(4, "Bid/Ask");
	public static final FixTriggerMethod LAST_OR_BID_ASK = new FixTriggerMethod(7, "Last or Bid/Ask");
	public static final FixTriggerMethod MIDPOINT = new FixTriggerMethod(8, "Mid-point");

	public static final FixTriggerMethod[] ALL = {
		DEFAULT, DOUBLE_BID_ASK, LAST, DOUBLE_LAST, BID_ASK, LAST_OR_BID_ASK, MIDPOINT };

	/** Forex has no last price, so only the quote-based methods apply. */
	private static final FixTriggerMethod[] QUOTE_ONLY = { DEFAULT, DOUBLE_BID_ASK, BID_ASK, MIDPOINT };

	private FixTriggerMethod(int id, String name)
	{
		super(id, name);
	}

	/** The methods that stop orders of the kind can be triggered by. */
	public static FixTriggerMethod[] valuesFor(InstrumentDetails instrument)
	{
		return instrument == InstrumentDetails.CASH ? QUOTE_ONLY : ALL;
	}

	/** Fills the box with all methods and shows each by its name. */
	public static void installRenderer(JComboBox box)
	{
		TwsEnum.installRenderer(ALL, box);
	}
}
