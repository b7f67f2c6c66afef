package feature.spreadbuilder.ui;

import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;

/**
 * Hears changes of the order model that the controller follows and updates the controller on the
 * event thread.
 */
class ModelObserver implements Observer {
	final SpreadBuilderController owner;

	ModelObserver(SpreadBuilderController controller) {
		this.owner = controller;
	}

	@Override
	public void update(Observable model, Object change) {
		SwingUtilities.invokeLater(SpreadBuilderController.getRefreshTask(owner));
	}
}
