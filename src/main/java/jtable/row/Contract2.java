package jtable.row;

import java.util.Observable;
import java.util.Observer;

/**
 * Refreshes the display configurator when the columns of the layout change.
 */
class Contract2 implements Observer {
    final DisplayConfigurator owner;

    Contract2(DisplayConfigurator owner) {
        this.owner = owner;
    }

    @Override
    public void update(Observable layout, Object change) {
        owner.refresh();
    }
}
