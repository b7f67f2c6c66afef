package feature.activitymonitor.ui;

import jclient.GroupContext;
import jclient.PageModel;
import jclient.SummaryRow;

/**
 * The summary row of an activity monitor section. It remembers whether its last cost basis sum
 * met a row whose cost basis was missing, so that the total is shown as incomplete.
 */
public class ActivitySummaryRow extends SummaryRow implements GroupContext {

    private boolean m_incompleteCostBasis;

    public ActivitySummaryRow(PageModel model) {
        super(model);
    }

    public boolean hasIncompleteCostBasis() {
        return m_incompleteCostBasis;
    }

    public void setIncompleteCostBasis(boolean incomplete) {
        m_incompleteCostBasis = incomplete;
    }
}
