package feature.optionexercise.suggestion;

/**
 * Helpers for the exercise suggestions shown in the option tables.
 */
public final class SuggestionSupport {

	/** The source of a suggestion that is shown with a note that it is confidential. */
	public static final String CONFIDENTIAL = "CONFIDENTIAL";

	private SuggestionSupport() {
	}

	/** Whether the suggestion came from a confidential source and needs the note. */
	public static boolean isFlagged(String source) {
		return CONFIDENTIAL.equalsIgnoreCase(source);
	}
}
