package qmor;

import java.util.Collection;

import javax.swing.ListModel;

/**
 * Copies the items of a list model into a collection.
 */
public final class ModelItems {

	private ModelItems() {
	}

	/** Adds every item of the model, in order, to the collection and returns the collection. */
	@SuppressWarnings("unchecked")
	public static <C extends Collection> C collect(ListModel model, C into) {
		for (int i = 0; i < model.getSize(); i++) {
			into.add(model.getElementAt(i));
		}
		return into;
	}
}
