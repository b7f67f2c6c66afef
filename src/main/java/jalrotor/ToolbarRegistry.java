package jalrotor;

import java.awt.Component;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The toolbars of the open account panels, each with the table that its actions work on.
 */
public class ToolbarRegistry
{
	private static final ToolbarRegistry DEFAULT = new ToolbarRegistry();

	private final Map<Component, TableToolbarTarget> m_targets = new ConcurrentHashMap<Component, TableToolbarTarget>();

	public static ToolbarRegistry getDefault()
	{
		return DEFAULT;
	}

	public void register(Component toolbar, TableToolbarTarget target)
	{
		m_targets.put(toolbar, target);
	}

	public void unregister(Component toolbar)
	{
		m_targets.remove(toolbar);
	}
}
