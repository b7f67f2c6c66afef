package scanner.permission;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import scanner.filter.ListFilter;
import scanner.filter.SimpleFilter;

/**
 * Permission of a scanner item as read from the scanner parameters: its access level, whether a
 * restricted item is hidden, and the services that would lift the restriction.
 */
public class PermissionRule {
    private ScannerAccessLevel m_level = ScannerAccessLevel.DEFAULT;

    private boolean m_hidden;

    private List<String> m_services = new ArrayList<String>();

    public PermissionRule() {
    }

    public PermissionRule(ScannerAccessLevel level, List<String> services) {
        m_level = level;
        m_services = services;
    }

    public ScannerAccessLevel getLevel() {
        return m_level == null ? ScannerAccessLevel.DEFAULT : m_level;
    }

    public ScannerAccessLevel getAccessLevel() {
        return getLevel();
    }

    public boolean isRestricted() {
        return getLevel() == ScannerAccessLevel.RESTRICTED || getLevel() == ScannerAccessLevel.DENIED;
    }

    /**
     * A restricted value is granted only when the filter itself is unrestricted.
     */
    public boolean isGranted(SimpleFilter filter) {
        return !isRestricted() || (filter != null && filter.getPermission().getLevel() == ScannerAccessLevel.UNRESTRICTED);
    }

    /**
     * Denied values and restricted values marked hidden are left out of the filter's list.
     */
    public boolean isHidden(ListFilter filter) {
        return getLevel() == ScannerAccessLevel.DENIED || (m_hidden && isRestricted() && !isGranted(filter));
    }

    public List<String> getServices() {
        return m_services;
    }

    /**
     * The services needed that the scope does not cover yet; all of them for a null scope.
     */
    public Set<String> resolve(PermissionScope scope) {
        Set<String> result = new LinkedHashSet<String>();
        if (m_services != null) {
            for (String service : m_services) {
                if (scope == null || !scope.covers(service)) {
                    result.add(service);
                }
            }
        }
        return result;
    }
}
