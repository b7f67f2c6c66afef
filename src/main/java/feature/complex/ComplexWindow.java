package feature.complex;

import trader.tab.TabWindow;

/**
 * A window of a complex tab.
 */
public interface ComplexWindow extends TabWindow {
    ComplexTabModel getModel();
}
