package trader.tab;

/**
 * A tab of a window's blade, such as the monitor or the activity tab.
 */
public interface Tab extends TabContent {
}
