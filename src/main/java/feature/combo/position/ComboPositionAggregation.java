package feature.combo.position;

/**
 * How positions held through combos are counted: NONE counts only the legs, BACKOUT also backs
 * the combo positions out of their legs and counts them as combos.
 */
public enum ComboPositionAggregation {
    NONE,
    BACKOUT
}
