package feature.font;

/**
 * A hint that a font adjustment carries to the components it reaches. No hint is defined yet, so
 * the adjustments carry none.
 */
public enum FontAdjustmentParameters$Hint
{
}
