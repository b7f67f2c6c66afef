package jclient;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/** Property change notification for the application's session and settings. */
public class PropertySupport extends PropertyChangeSupport {
    private static final long serialVersionUID = 1L;

    public PropertySupport(Object source) {
        super(source);
    }

    public void addPropertyListener(PropertyChangeListener listener) {
        addPropertyChangeListener(listener);
    }

    public void removePropertyListener(PropertyChangeListener listener) {
        removePropertyChangeListener(listener);
    }

    public void addListener(PropertyChangeListener listener) {
        addPropertyChangeListener(listener);
    }

    public void removeListener(PropertyChangeListener listener) {
        removePropertyChangeListener(listener);
    }
}
