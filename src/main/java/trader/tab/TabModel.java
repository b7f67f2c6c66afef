package trader.tab;

/**
 * The model behind a tab's content.
 */
public interface TabModel {
}
