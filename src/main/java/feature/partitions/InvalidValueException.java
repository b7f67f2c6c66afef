package feature.partitions;

/**
 * A value that was asked for is missing or unusable, such as a NAV of zero.
 */
public class InvalidValueException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidValueException(String message) {
        super(message);
    }
}
