package portfolio;

/**
 * The parts of a position that the close dialog offers to close; CUSTOM takes a typed percent
 * and NULL stands for no preset.
 */
public enum ClosePositionPercentage {
    NULL(0),
    CLOSE_25(25),
    CLOSE_50(50),
    CLOSE_75(75),
    CLOSE_100(100),
    CUSTOM(-1);

    /** The items of the percentage box, in order. */
    public static final ClosePositionPercentage[] VALID_ITEMS = { CLOSE_25, CLOSE_50, CLOSE_75, CLOSE_100, CUSTOM };

    private final int percent;

    ClosePositionPercentage(int percent) {
        this.percent = percent;
    }

    public int percent() {
        return percent;
    }

    /** The preset of the percent; CUSTOM for other values between 1 and 100, NULL otherwise. */
    public static ClosePositionPercentage findByPercent(int percent) {
        for (ClosePositionPercentage p : VALID_ITEMS) {
            if (p.percent == percent)
                return p;
        }
        return percent > 0 && percent <= 100 ? CUSTOM : NULL;
    }

    @Override
    public String toString() {
        return this == CUSTOM ? "Custom" : this == NULL ? "" : percent + "%";
    }
}
