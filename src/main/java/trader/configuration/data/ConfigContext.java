package trader.configuration.data;

import java.util.Observable;
import java.util.Observer;

/**
 * Tells its observers that a configuration has changed.
 */
public class ConfigContext extends Observable {
	public void removeObserver(Observer observer) {
		deleteObserver(observer);
	}

	/** Tells every observer that the configuration has changed. */
	public void fire() {
		setChanged();
		notifyObservers();
	}
}
