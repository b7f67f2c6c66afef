package scanner.sidecar.vehicle;

import java.util.ArrayList;
import java.util.List;

import jutils.ArString;
import jutils.ErrorLog;

import feature.common.db.AbstractTemplate;

import scanner.AdvancedFilter;
import scanner.Column;
import scanner.Columns;

/**
 * A template of the sidecar scanner: what it scans (the instrument type and the values, such as
 * locations, it scans in), the query filter and the columns it shows.
 */
public class SidecarScannerTemplate extends AbstractTemplate {
    private String m_secType;

    private AdvancedFilter m_filter = new AdvancedFilter();

    private List<String> m_values = new ArrayList<String>();

    private ArString m_selectedValues = new ArString();

    private boolean m_builtIn;

    private boolean m_predefined;

    private boolean m_default;

    private boolean m_autoCreated;

    private transient boolean m_stored;

    private transient boolean m_registered;

    private Column m_sortColumn;

    private Columns m_groupColumns;

    private boolean m_alternateColumns;

    public SidecarScannerTemplate() {
    }

    /**
     * A copy of the other template's settings, with its id and name.
     */
    public SidecarScannerTemplate(SidecarScannerTemplate other) {
        setId(other.getId());
        setName(other.getName());
        m_secType = other.m_secType;
        m_filter = other.m_filter.copy();
        setColumns(other.getColumns().copy());
        m_values = new ArrayList<String>(other.m_values);
        m_selectedValues = other.m_selectedValues.copy();
        m_builtIn = other.m_builtIn;
        m_predefined = other.m_predefined;
        m_default = other.m_default;
        m_autoCreated = other.m_autoCreated;
        m_sortColumn = other.m_sortColumn;
        m_groupColumns = other.m_groupColumns == null ? null : other.m_groupColumns.copy();
        m_alternateColumns = other.m_alternateColumns;
    }

    /** The column that the results are sorted by; null when they are not sorted. */
    public Column getSortColumn() {
        return m_sortColumn;
    }

    public void setSortColumn(Column sortColumn) {
        m_sortColumn = sortColumn;
    }

    /** The columns that the results are grouped by; null when they are not grouped. */
    public Columns getGroupColumns() {
        return m_groupColumns;
    }

    public void setGroupColumns(Columns groupColumns) {
        m_groupColumns = groupColumns;
    }

    /** True when the template's column editors start from the scanner's alternate column set. */
    public boolean usesAlternateColumns() {
        return m_alternateColumns;
    }

    public int getKey() {
        return getId() == null ? -1 : getId().intValue();
    }

    /**
     * The security type the template scans, such as STK.
     */
    public String getSecType() {
        return m_secType;
    }

    /** Tells whether the template scans the instruments chosen in the template selector. */
    public InstrumentFilter getInstrumentFilter() {
        return new InstrumentFilter(m_secType);
    }

    public AdvancedFilter getFilter() {
        return m_filter;
    }

    public Columns getItems() {
        return getColumns();
    }

    /**
     * The values the template scans in, such as location codes.
     */
    public List<String> getValues() {
        return m_values;
    }

    public ArString getSelectedValues() {
        return m_selectedValues;
    }

    public void setSelectedValues(ArString values) {
        m_selectedValues = values == null ? new ArString() : values;
    }

    /**
     * True when some values are chosen to restrict what the template scans.
     */
    public boolean hasFilterSelection() {
        return !m_selectedValues.isEmpty();
    }

    /**
     * True when the filter restricts the scan.
     */
    public boolean isFilterRestricted() {
        return !m_filter.isEmpty() || hasFilterSelection();
    }

    public boolean isBuiltIn() {
        return m_builtIn;
    }

    public boolean isPredefined() {
        return m_predefined || m_builtIn;
    }

    public boolean isDefault() {
        return m_default;
    }

    public boolean isEditable() {
        return !isPredefined();
    }

    public boolean isAutoCreated() {
        return m_autoCreated;
    }

    public void setAutoCreated(boolean autoCreated) {
        m_autoCreated = autoCreated;
    }

    /**
     * True once the template is saved in the template store.
     */
    public boolean isStored() {
        return m_stored;
    }

    void setStored(boolean stored) {
        m_stored = stored;
    }

    /**
     * True once a content loader has registered the template.
     */
    public boolean isRegistered() {
        return m_registered;
    }

    void setRegistered(boolean registered) {
        m_registered = registered;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SidecarScannerTemplate)) {
            return false;
        }
        SidecarScannerTemplate o = (SidecarScannerTemplate) other;
        return ErrorLog.areEqual(getId(), o.getId()) && ErrorLog.areEqual(getName(), o.getName())
                && ErrorLog.areEqual(m_secType, o.m_secType) && m_filter.matches(o.m_filter)
                && m_values.equals(o.m_values);
    }

    @Override
    public int hashCode() {
        return getId() == null ? 0 : getId().hashCode();
    }

    @Override
    public String toString() {
        return getName();
    }
}
