/*
 * Table panel for the positions view that hides the standard header and places the view's footer
 * above the table and its group-by header below it. The content is a PartitionContent bound to the
 * view. The table is built with column editing turned off and its CustomTableUI set active. A font
 * listener for the probability-lab font type is added in buildUI and removed in destroy, so the
 * two calls must be paired.
 */
package feature.probabilitylab.positions;

import feature.activitymonitor.ActionSource;
import feature.activitymonitor.ui.PortfolioPositionsTable;
import feature.activitymonitor.ui.PortfolioTableContent;
import feature.activitymonitor.ui.PortfolioTablePanel;
import feature.font.FontType;

import jclient.FontListener;

import veldaren.table.CustomTableUI;

class PositionsPanel extends PortfolioTablePanel {
    final PositionsView view;

    /**
     * Kept in a field so destroy removes the same listener instance that buildUI added.
     */
    private FontListener fontListener = new FontChangeListener(this);

    @Override
    protected boolean isHeaderVisible() {
        return false;
    }

    private PositionsPanel(PositionsView view, ActionSource actionSource) {
        super(actionSource);
        this.view = view;
    }

    @Override
    public void buildUI() {
        super.buildUI();
        // The North and South constraints put the footer above the table and the group-by header
        // below it.
        add(view.getFooter(), "North");
        add(view.getGroupByHeader(), "South");
        getContext().getFontManager().addFontListener(FontType.PROBABILITY_LAB, fontListener);
    }

    @Override
    protected PortfolioTableContent createContent(ActionSource actionSource) {
        return new PartitionContent(view, actionSource, null);
    }

    @Override
    protected PortfolioPositionsTable createTable(PortfolioTableContent content) {
        PortfolioPositionsTable table = new UnderlyingPositionsView.UnderlyingPortfolioTablePanel$2(this, content);
        PortfolioPositionsTable result = table;
        // With guardState at 0, the column config helper is made read-only when present and the
        // table UI is activated; this requires the table's UI to be a CustomTableUI.
        if (PositionsView.guardState == 0) {
            if (result.columnConfigHelper() != null) {
                table.columnConfigHelper().setEditable(false);
            }
            ((CustomTableUI) table.getUI()).setActive(true);
            result = table;
        }
        return result;
    }

    @Override
    public void destroy() {
        super.destroy();
        getContext().getFontManager().removeFontListener(FontType.PROBABILITY_LAB, fontListener);
    }

    /**
     * The third argument is ignored; this constructor only delegates to the two-argument one.
     */
    PositionsPanel(PositionsView view, ActionSource actionSource, PositionTagProvider unused) {
        this(view, actionSource);
    }
}
