package trader.tab;

/**
 * Selects tabs by their content.
 */
public interface TabFilter {
	boolean accepts(TabContent tab);
}
