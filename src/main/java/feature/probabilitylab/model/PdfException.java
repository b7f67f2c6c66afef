package feature.probabilitylab.model;

/**
 * A request to the density service could not be made.
 */
public class PdfException extends Exception {

    private static final long serialVersionUID = 1L;

    public PdfException(String message) {
        super(message);
    }
}
