package scanner;

import jutils.ErrorLog;

/**
 * A place that can be scanned, such as a country or an exchange, with the places inside it.
 */
public class Location {
    private String m_locationCode;

    private String m_displayName;

    private String m_description;

    private boolean m_restricted;

    private boolean m_permitted = true;

    private boolean m_selected;

    private LocationTree m_children;

    public String getCode() {
        return m_locationCode;
    }

    public String getName() {
        return ErrorLog.isNotEmpty(m_displayName) ? m_displayName : m_locationCode;
    }

    public String getDescription() {
        return ErrorLog.isNotEmpty(m_description) ? m_description : getName();
    }

    public LocationTree getChildren() {
        return m_children;
    }

    public boolean isRestricted() {
        return m_restricted;
    }

    public boolean isPermitted() {
        return m_permitted;
    }

    public boolean isSelected() {
        return m_selected;
    }

    public void setSelected(boolean selected) {
        m_selected = selected;
    }

    /**
     * True when the code names this location or lies under it: "STK.US" matches "STK.US.MAJOR",
     * and a location matches its own code.
     */
    public boolean matches(String code) {
        if (code == null || m_locationCode == null) {
            return false;
        }
        if (code.equals(m_locationCode) || code.startsWith(m_locationCode + ".")
                || m_locationCode.startsWith(code + ".")) {
            return true;
        }
        if (m_children != null) {
            for (Location child : m_children) {
                if (child.matches(code)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return getName();
    }
}
