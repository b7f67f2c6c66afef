package feature.rss;

/** A feed could not be read. */
public class FeedException extends Exception {
	private static final long serialVersionUID = 1L;

	public FeedException(Throwable cause) {
		super(cause);
	}
}
