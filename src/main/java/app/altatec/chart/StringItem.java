package app.altatec.chart;

import veldaren.wintab.TypedItem;

/** A {@link TypedItem} holding a String. */
public final class StringItem extends TypedItem<String> {
    /**
     * Holds the value as given; all behaviour comes from TypedItem.
     */
    public StringItem(String value) {
        super(value);
    }
}
