package belvalio;

import java.util.ArrayList;

/**
 * The windows of a layout, in their saved order.
 */
public class WindowConfigurationList extends ArrayList<WindowConfiguration>
{
	private static final long serialVersionUID = 1L;

	/** Adds a new window of the given type in the slot set, and returns it. */
	public WindowConfiguration create(String windowType, int slotSetId)
	{
		WindowConfiguration configuration = new WindowConfiguration(slotSetId, windowType);
		add(configuration);
		return configuration;
	}
}
