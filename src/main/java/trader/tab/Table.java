package trader.tab;

/**
 * A table of a tab whose rows a content model reads back.
 */
public interface Table {
}
