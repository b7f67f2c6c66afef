package jtable.row;

import java.util.Observable;
import java.util.Observer;

/**
 * Refreshes the display configurator when the columns of the layout change.
 */
class LayoutObserver implements Observer {
    final DisplayConfigurator owner;

    LayoutObserver(DisplayConfigurator owner) {
        this.owner = owner;
    }

    @Override
    public void update(Observable layout, Object change) {
        owner.refresh();
    }
}
