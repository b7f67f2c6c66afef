/*
 * Feature selector tab whose panel is built lazily. Its availability comes from the context's
 * profile and simulation state, and its upgrade hint comes from flags in the upgrade history.
 * refreshAncestor re-shows the panel in its container and schedules a follow-up refresh.
 */
package feature.selector;

import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import jclient.page.PageMode;

import jfix.UserProfile;

import trader.common.tag.TimeTagLabels;

import obtator.jutils.thread.Scheduler;

/**
 * Tab of the feature selector.
 * 
 */
public class SelectorTab extends SelectorPanelBase {

    private SelectorPanel panel;
    private final ActionListener action = new SelectorTabAction(this);

    /**
     * Each check returns early on its first failure, so a restricted profile is rejected before
     * eligibility or simulation are read.
     */
    private static boolean isEnabledForUser() {
        boolean result = !getContext().getUserProfile().isRestricted();
        if (!result) {
            return result;
        }
        result = getContext().getUserProfile().isEligible();
        if (!result) {
            return result;
        }
        result = !getContext().isSimulated();
        return result;
    }

    public SelectorTab() {
        super(TimeTagLabels.SELECTOR_TAB.getText(), FeatureSelector.SELECTOR_TAB, false, new HashMap());
        getActions().put("#action", action);
    }

    /**
     * Title of this tab.
     * @return title text
     */
    @Override
    public String getTitle() {
        return TimeTagLabels.SELECTOR_TAB.format(new String[]{getLabel()});
    }

    @Override
    public boolean isAvailable(UserProfile profile) {
        // The profile argument is not consulted; the check reads the context's current profile
        // instead.
        return isEnabledForUser();
    }

    @Override
    public JComponent getComponent() {
        // The panel is built on the first request and reused afterwards, so refreshAncestor sees a
        // null panel until then.
        if (panel == null) {
            panel = new SelectorPanel(this);
        }
        return panel;
    }

    /**
     * set upgrade hint pending status as false
     */
    @Override
    public void disableUpgradeHint() {
        getContext().getSettings().getUpgradeHistory().setUpgradeHintPending(false);
    }

    /**
     * Whether the hint for this tab should be shown.
     *
     * @return boolean
     */
    @Override
    public boolean shouldShowHint() {

        // Demo mode blocks the hint only when the demo welcome has also been shown.
        boolean isDemoOrGlobalLogin = PageMode.isDemoMode() && PageMode.isDemoWelcomeShown();
        boolean showUpgradeHint      = getContext().getSettings().getUpgradeHistory().isUpgradeHintPending();
        boolean showDemoUpgradeHint      = getContext().getSettings().getUpgradeHistory().isUpgradeHintEnabled();

        // For example, in demo mode with the welcome not yet shown, a pending and enabled hint
        // gives true.
        boolean yesDemo = !isDemoOrGlobalLogin && showUpgradeHint && showDemoUpgradeHint;
        if (!yesDemo) {
            return yesDemo;
        }
        yesDemo = true;
        return yesDemo;
    }

    @Override
    public boolean isEnabledByDefault() {
        return true;
    }

    @Override
    public void onNewUser() {
        // The flag is written only when it is set, so a value that is already false is left
        // untouched.
        if (getContext().getSettings().getUpgradeHistory().isUpgradeHintPending()) {
            getContext().getSettings().getUpgradeHistory().setUpgradeHintPending(false);
        }
    }

    void refreshAncestor() {
        // getAncestorOfClass returns null for a null panel or for a panel outside a
        // SelectorContainer. The panel is re-shown only when both exist, but the refresh is
        // scheduled either way.
        SelectorContainer container = (SelectorContainer) SwingUtilities.getAncestorOfClass(SelectorContainer.class, panel);
        if (container != null && panel != null) {
            container.showPanel(this, panel);
        }
        Scheduler.schedule(10, new SelectorTabRefresh(this));
    }
}
