package elrelin;

import java.util.ArrayList;
import java.util.Collection;

import jfix.InstrumentDetails;

/**
 * A list of definitions of one security type. Subclasses tell the type of their elements and make
 * new, empty lists of their own kind.
 */
public abstract class SecList<T> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;

	protected SecList() {
	}

	protected SecList(Collection<? extends T> values) {
		super(values);
	}

	/** The security type of the elements. */
	public abstract InstrumentDetails getSecType();

	/** A new, empty list of the same kind. */
	public abstract SecList<T> newList();
}
