package portfolio;

/**
 * Which positions the close dialog closes: short and long ones, or one side only.
 */
public enum ClosePositionSide {
    SHORT_LONG,
    LONG,
    SHORT
}
