package feature.combo.position;

/**
 * The state that combo leg valuations share: the error of the last combo price calculation.
 */
public interface ComboContext {
    /** The error text of the last calculation, or null when it succeeded. */
    String getError();
}
