package scanner;

import scanner.sidecar.vehicle.ScannerSortList;

/**
 * A column of a scanner template: the id of the value it shows, its title, how it shows the value
 * and how the results are sorted by it.
 */
public class Column {
    private int m_id;

    private String m_title;

    private DisplayType m_displayType = DisplayType.VALUE;

    private boolean m_fixed;

    private boolean m_visible = true;

    private transient ScannerSortList m_sortList;

    private ChartSettings m_chartSettings = ChartSettings.NONE;

    public Column() {
    }

    public Column(int id) {
        m_id = id;
    }

    public int getId() {
        return m_id;
    }

    public int getKey() {
        return m_id;
    }

    public int getTagId() {
        return m_id;
    }

    public String getTitle() {
        return m_title;
    }

    public DisplayType getDisplayType() {
        return m_displayType;
    }

    public void setDisplayType(DisplayType displayType) {
        m_displayType = displayType;
    }

    /**
     * True for columns that stay in place when the others are reordered.
     */
    public boolean isFixed() {
        return m_fixed;
    }

    public boolean isVisible() {
        return m_visible;
    }

    public ScannerSortList getSortList() {
        return m_sortList;
    }

    public void setSortList(ScannerSortList sortList) {
        m_sortList = sortList;
    }

    public ChartSettings getChartSettings() {
        return m_chartSettings;
    }

    public void setChartSettings(ChartSettings chartSettings) {
        m_chartSettings = chartSettings;
    }

    @Override
    public String toString() {
        return m_title != null ? m_title : String.valueOf(m_id);
    }
}
