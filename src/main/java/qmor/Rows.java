package qmor;

import java.util.Collection;

import javax.swing.ListModel;

/**
 * Copies the rows of a list model into a collection.
 */
public final class Rows {

	private Rows() {
	}

	/** Adds every row of the model, in order, to the collection and returns the collection. */
	public static <C extends Collection> C addAll(ListModel model, C into) {
		return ModelItems.collect(model, into);
	}
}
