package belvalio;

/**
 * The stored state of a table whose rows the user can sort, kept with the window's settings.
 */
public class SortableTableConfiguration extends ExtendedConfiguration
{
	private static final long serialVersionUID = 1L;
}
