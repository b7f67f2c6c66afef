package feature.selector;

import javax.swing.JLabel;

import jclient.page.PageMode;

import trader.common.tag.ActionTag;

/**
 * The link of a feature that switches it off in the feature selector.
 */
class ProhibitOwner extends JLabel {
    private static final long serialVersionUID = 1L;
    private static final ActionTag PROHIBIT = new ActionTag("PROHIBIT_FEATURE");

    private final Feature m_feature;

    ProhibitOwner(Feature feature) {
        super(PROHIBIT.getText());
        m_feature = feature;
        addMouseListener(new ProhibitFeatureListener(this));
    }

    /**
     * @return true while a page layout is loaded in page mode: its features are fixed
     */
    static boolean isLayoutLocked() {
        return PageMode.isActive();
    }

    /**
     * @return false in a demo session, whose features stay as they are
     */
    static boolean isProhibitAllowed() {
        return !PageMode.isDemoMode();
    }

    static Feature getFeature(ProhibitOwner owner) {
        return owner.m_feature;
    }
}
