package trader.constrained;

/**
 * The kinds of secondary windows whose number is limited, each with a stable id.
 */
public enum ConstrainedFrameOption {
	NEW_NEWS_DETAILS,
	OPTION_EXERCISE;

	public int id() {
		return ordinal() + 1;
	}
}
