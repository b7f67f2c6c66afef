package jclient;

/**
 * Makes the time views of the windows.
 */
public class DataViews {
    /**
     * @param showSeconds true to show the seconds
     * @param showZone true to show the time zone
     */
    public DataView createView(boolean showSeconds, boolean showZone) {
        return new DataView(showSeconds, showZone);
    }
}
