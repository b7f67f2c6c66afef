package trader.tab;

/**
 * A tabbed view whose state a content model reads back.
 */
public interface Tabbed {
}
