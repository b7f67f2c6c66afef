package belvalio;

/**
 * Marks the state of a window that is shown inside the desktop rather than on its own. A window's
 * configuration holds one while the window is docked, and drops it when the window leaves.
 */
public class InternalFrameConfiguration extends ExtendedConfiguration
{
	private static final long serialVersionUID = 1L;
}
