package cybezo.settings;

/**
 * How a chart marks the trades made: as arrows or as dashes at their prices.
 */
public enum ShowTradesAsShapes {
    ARROWS,
    DASHES
}
