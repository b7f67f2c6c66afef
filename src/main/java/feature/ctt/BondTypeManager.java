package feature.ctt;

/**
 * The bond types that bond layouts and column sets are kept for.
 */
public final class BondTypeManager {

	/** One type of bond, as a layout or column set is tied to it. */
	public interface BondType {
	}

	private BondTypeManager() {
	}
}
