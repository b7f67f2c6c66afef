package feature.selector;

import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Map;

import jclient.AppContext;

/**
 * The announcement of the probability lab: its action switches the lab on.
 */
public class ProbabilityLabAnnouncement extends Announcement {

    public ProbabilityLabAnnouncement(String text, int version) {
        super(text, version, false, null);
    }

    @Override
    public Map<String, ActionListener> getActions() {
        return Collections.<String, ActionListener> singletonMap(toString(), new ActionForwarder(this));
    }

    /**
     * Switches the probability lab on and records its use.
     */
    static void openProbabilityLab(ProbabilityLabAnnouncement announcement) {
        FeatureSelector selector = AppContext.getInstance().getFeatureSelector();
        selector.enable(FeatureKey.PROBABILITY_LAB);
        selector.markUsed(FeatureKey.PROBABILITY_LAB);
    }
}
