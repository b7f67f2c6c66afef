package feature.ui;

import javax.swing.JComponent;

/**
 * Gives the component that stands for an item, such as a toolbar button.
 */
public interface ComponentProvider {

    JComponent getComponent();
}
