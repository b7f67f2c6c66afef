package jfix;

import javax.swing.JComboBox;

/**
 * Where an order is routed: the default route, SMART routing or directly to the exchange.
 */
public class RoutingOptions extends TwsEnum
{
	public static final RoutingOptions DEFAULT = new RoutingOptions(0, "Default");
	public static final RoutingOptions SMART = new RoutingOptions(1, "SMART");
	public static final RoutingOptions DIRECT = new RoutingOptions(2, "Direct");

	public static final RoutingOptions[] ALL = { DEFAULT, SMART, DIRECT };

	private RoutingOptions(int id, String name)
	{
		super(id, name);
	}

	public static void fill(JComboBox box)
	{
		TwsEnum.fill(ALL, box);
	}

	/** Selects the option in the box; no option selects the default. */
	public static void select(RoutingOptions option, JComboBox box)
	{
		box.setSelectedItem(option != null ? option : DEFAULT);
	}

	/** The option selected in the box, or the default when none is. */
	public static RoutingOptions getSelected(JComboBox box)
	{
		Object selected = box.getSelectedItem();
		return selected instanceof RoutingOptions ? (RoutingOptions) selected : DEFAULT;
	}
}
