package pelbetec;

/**
 * The popup menu of a context menu button.
 */
public class ContextPopupMenu extends ThemedPopupMenu {
    private static final long serialVersionUID = 1L;
}
