package feature.selector;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.Collections;

import jclient.AppContext;

/**
 * The announcement of the portfolio view: its action switches the portfolio view on.
 */
public class PortfolioAnnouncement extends Announcement {
    private final SelectorState m_state;

    /**
     * @param state the selector the announcement is shown in, null for none
     */
    public PortfolioAnnouncement(String text, int version, SelectorState state) {
        super(text, version, false, null);
        m_state = state;
    }

    /**
     * @return the action of the announcement, by its label
     */
    @Override
    public java.util.Map<String, ActionListener> getActions() {
        return Collections.<String, ActionListener> singletonMap(toString(), new SelectorActionListener(this));
    }

    /**
     * Switches the portfolio view on and records its use; the selector shows it again.
     *
     * @param state the selector the announcement was shown in, null for none
     */
    public static void showPortfolioAnnouncement(SelectorState state) {
        FeatureSelector selector = AppContext.getInstance().getFeatureSelector();
        selector.enable(FeatureKey.PORTFOLIO_VIEW);
        selector.markUsed(FeatureKey.PORTFOLIO_VIEW);
        if (state instanceof Component) {
            ((Component) state).repaint();
        }
    }

    static SelectorState getSelectorState(PortfolioAnnouncement announcement) {
        return announcement.m_state;
    }
}
