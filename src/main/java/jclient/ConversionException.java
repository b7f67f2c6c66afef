package jclient;

/**
 * A value could not be converted, such as an amount into a currency whose rate is not known.
 */
public class ConversionException extends ClientException {
    private static final long serialVersionUID = 1L;

    public ConversionException(String message) {
        super(message);
    }
}
