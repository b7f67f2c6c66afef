package scanner.filter;

import java.awt.Component;

import feature.ui.TagWidget;

import trader.common.tag.ActionTag;

/**
 * The folding section of a three level filter row: its header sums up the levels picked, and the
 * grid lays its rows out again when the section folds.
 */
class TripleTagWidget extends TagWidget {
    final FilterGrid grid;

    TripleTagWidget(TripleComboRow row, ActionTag title, boolean expanded, Component body, FilterGrid grid) {
        super(title, expanded, body);
        this.grid = grid;
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        if (grid != null) {
            grid.revalidateRows();
        }
    }
}
