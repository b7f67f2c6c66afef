package ixnorel;

/**
 * The errors that model partitions report in fixed words.
 */
public final class ErrorMessages {

    public static final ErrorMessage LOAD_FAILED = ErrorMessage.of("Model can not be loaded");

    private ErrorMessages() {
    }
}
