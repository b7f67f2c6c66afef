package jclient.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import feature.selector.FeatureKey;
import feature.selector.SelectorFeature;

import jclient.AppContext;

/**
 * Records in the feature selector that the user worked with the feature each time the control
 * fires.
 */
public class FeatureUsageListener implements ActionListener {
    private final AppContext m_app;
    private final SelectorFeature m_feature;

    public FeatureUsageListener(AppContext app, SelectorFeature feature) {
        m_app = app;
        m_feature = feature;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (m_feature instanceof FeatureKey && m_app.getFeatureSelector() != null) {
            m_app.getFeatureSelector().markUsed((FeatureKey) m_feature);
        }
    }
}
