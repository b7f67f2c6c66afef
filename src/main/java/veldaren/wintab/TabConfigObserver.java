package veldaren.wintab;

import java.util.Observable;
import java.util.Observer;

/**
 * Lays the components of a window tab out again when its configuration changes.
 */
@SuppressWarnings("deprecation")
class TabConfigObserver implements Observer {
    final AbstractWintabTab tab;

    TabConfigObserver(AbstractWintabTab tab) {
        this.tab = tab;
    }

    @Override
    public void update(Observable source, Object change) {
        ComponentLayout layout = tab.getComponentLayout();
        if (layout != null) {
            layout.layout();
        }
    }
}
