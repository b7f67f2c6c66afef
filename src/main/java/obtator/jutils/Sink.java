package obtator.jutils;

import java.util.List;

import obtator.jclient.Item;
import obtator.jclient.MainWindow;

public interface Sink {
    void log(boolean alwaysShow, Object... messages);
    boolean handleEvent(MainWindow mainWindow, boolean alwaysShow);

    /**
     * Checks if the sink is currently active.
     *
     * @return true if active, false otherwise.
     */
    boolean isActive();
    /**
     * Callers can read entries as Item, but cannot add to the list through this type.
     */
    List<? extends Item> getEntries();
}
