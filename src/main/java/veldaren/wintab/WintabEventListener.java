package veldaren.wintab;

/**
 * Hears the events of a window tab.
 */
public interface WintabEventListener {

    void onWintabEvent(WintabEvent event);
}
