package trader.tab;

/**
 * The panel that shows a tab page's content.
 */
public interface PagePanel {
}
