package obtator.trader.common.traverse;

/**
 * The scope that keyboard traversal and selection handling cover: the whole window, or only the
 * panel that they are installed on.
 */
public enum TraverseGroup {
    DEFAULT,
    PANEL
}
