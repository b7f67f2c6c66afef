package scanner;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import jutils.ErrorLog;

/**
 * An instrument type the scanner can scan, such as stocks or indexes, with the locations where it
 * can be scanned.
 */
public class Instrument implements ScannerListItem {
    public static final Instrument INDEX = new Instrument("IND", "Indexes");

    public static final Instrument PORTFOLIO = new Instrument("PORTFOLIO", "Portfolio");

    private String m_type;

    private String m_name;

    private String m_group;

    private String m_location;

    private List<String> m_locations;

    public Instrument() {
    }

    private Instrument(String type, String name) {
        m_type = type;
        m_name = name;
    }

    @Override
    public String getCode() {
        return m_type;
    }

    @Override
    public String getName() {
        return ErrorLog.isNotEmpty(m_name) ? m_name : m_type;
    }

    public String getGroup() {
        return m_group;
    }

    /**
     * The location scanned when none is chosen.
     */
    public String getLocation() {
        return ErrorLog.isNotEmpty(m_location) ? m_location : getCode();
    }

    /**
     * The codes of the locations where the instrument can be scanned.
     */
    public Set<String> getLocationCodes() {
        Set<String> codes = new LinkedHashSet<String>();
        if (m_locations != null) {
            codes.addAll(m_locations);
        }
        if (ErrorLog.isNotEmpty(m_location)) {
            codes.add(m_location);
        }
        return codes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Instrument && ErrorLog.areEqual(getCode(), ((Instrument) other).getCode());
    }

    @Override
    public int hashCode() {
        return m_type == null ? 0 : m_type.hashCode();
    }

    @Override
    public String toString() {
        return getName();
    }
}
