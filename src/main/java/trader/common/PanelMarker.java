package trader.common;

/**
 * Marks a panel that stands in a place until its real content arrives.
 */
public interface PanelMarker {
}
