package jfix;

import javax.swing.JComboBox;

/**
 * Whether the customer or the broker asked for an order.
 */
public class FixSolicitation extends TwsEnum
{
	public static final FixSolicitation DEFAULT = new FixSolicitation(0, "Default");
	public static final FixSolicitation SOLICITED = new FixSolicitation(1, "Solicited");
	public static final FixSolicitation UNSOLICITED = new FixSolicitation(2, "Unsolicited");

	public static final FixSolicitation[] ALL = { DEFAULT, SOLICITED, UNSOLICITED };

	private FixSolicitation(int id, String name)
	{
		super(id, name);
	}

	/** Fills the box with all values and shows each by its name. */
	public static void installRenderer(JComboBox box)
	{
		TwsEnum.installRenderer(ALL, box);
	}
}
