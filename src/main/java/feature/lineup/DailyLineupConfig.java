package feature.lineup;

import java.io.Serializable;

/**
 * The saved settings of the daily lineup: whether its description is expanded and which of its
 * pages is selected.
 */
public class DailyLineupConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean expanded;
    private int selectedIndex;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
