package jtoolbar;

import javax.swing.Action;
import javax.swing.JButton;

import feature.selector.FeatureKey;

/**
 * A toolbar button that belongs to a feature; the toolbar registers it under the feature's key.
 */
public class TaggedButton extends JButton {
    private static final long serialVersionUID = 1L;

    private final FeatureKey m_featureKey;

    public TaggedButton(Action action, FeatureKey featureKey) {
        super(action);
        m_featureKey = featureKey;
    }

    public FeatureKey getFeatureKey() {
        return m_featureKey;
    }
}
