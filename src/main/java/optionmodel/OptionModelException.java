package optionmodel;

/**
 * An option model value that cannot be calculated.
 */
public class OptionModelException extends Exception {
    private static final long serialVersionUID = 1L;

    public OptionModelException(String message) {
        super(message);
    }
}
