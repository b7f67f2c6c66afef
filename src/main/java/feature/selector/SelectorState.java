package feature.selector;

import javax.swing.JPanel;

/**
 * The state of the feature selector as its panels see it: a panel can prohibit a feature.
 */
public interface SelectorState {

    /**
     * Switches the feature off and shows the panel again without it.
     */
    void prohibit(Feature feature, JPanel panel);
}
