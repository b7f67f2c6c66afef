package jfix;

import javax.swing.JComboBox;

/**
 * How the commission of an order is worked out.
 */
public class FixCommissionPolicy extends TwsEnum
{
	public static final FixCommissionPolicy DEFAULT = new FixCommissionPolicy(0, "Default");
	public static final FixCommissionPolicy FIXED = new FixCommissionPolicy(1, "Fixed");
	public static final FixCommissionPolicy TIERED = new FixCommissionPolicy(2, "Tiered");

	public static final FixCommissionPolicy[] ALL = { DEFAULT, FIXED, TIERED };

	private FixCommissionPolicy(int id, String name)
	{
		super(id, name);
	}

	/** Fills the box with all policies and shows each by its name. */
	public static void installRenderer(JComboBox box)
	{
		TwsEnum.installRenderer(ALL, box);
	}
}
