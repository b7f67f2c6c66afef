/*
 * Maps each BarZoneFields constant, by its ordinal, to a fixed number from 1 to 6; constants not
 * named here stay at 0. Each entry sits in its own try, so a NoSuchFieldError for one missing
 * constant skips only that entry and the rest still fill.
 */
package cybezo.settings;

class BarZoneFieldIndexMap {
    static final int[] FIELD_TO_INDEX = new int[BarZoneFields.values().length];

    static {
        try {
            FIELD_TO_INDEX[BarZoneFields.INDEX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TO_INDEX[BarZoneFields.VOLUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TO_INDEX[BarZoneFields.VWAP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TO_INDEX[BarZoneFields.TIME_AVG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TO_INDEX[BarZoneFields.HIGH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TO_INDEX[BarZoneFields.LOW.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
