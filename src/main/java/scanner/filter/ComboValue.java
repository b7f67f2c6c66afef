package scanner.filter;

import jutils.ErrorLog;

import scanner.ConfigItem;
import scanner.permission.PermissionRule;

/**
 * One value of a combo field: the code that goes into the query and the label shown for it.
 */
public class ComboValue {
    private String m_code;

    private String m_label;

    private String m_filter;

    private boolean m_default;

    private boolean m_all;

    private boolean m_selected;

    private boolean m_standalone;

    private PermissionRule m_permission;

    private ConfigItem m_config;

    public ComboValue() {
    }

    public ComboValue(String code, String label) {
        m_code = code;
        m_label = label;
    }

    public String getCode() {
        return m_code;
    }

    public String getKey() {
        return getCode();
    }

    public String getValue() {
        return getCode();
    }

    public String getLabel() {
        return ErrorLog.isNotEmpty(m_label) ? m_label : m_code;
    }

    public String getName() {
        return getLabel();
    }

    public String getDisplayName() {
        return getLabel();
    }

    /**
     * The filter this value stands for, when the value picks a filter; else its own code.
     */
    public String getFilterName() {
        return ErrorLog.isNotEmpty(m_filter) ? m_filter : m_code;
    }

    public boolean isDefault() {
        return m_default;
    }

    /**
     * True for the value that stands for all the others.
     */
    public boolean isAll() {
        return m_all;
    }

    public boolean isSelected() {
        return m_selected;
    }

    public void setSelected(boolean selected) {
        m_selected = selected;
    }

    /**
     * True when the value is used on its own rather than together with others.
     */
    public boolean isStandalone() {
        return m_standalone;
    }

    public PermissionRule getPermission() {
        if (m_permission == null) {
            m_permission = new PermissionRule();
        }
        return m_permission;
    }

    public PermissionRule getPermissions() {
        return getPermission();
    }

    /**
     * Further settings of the value, such as the start date of a ranking; null when it has none.
     */
    public ConfigItem getConfigItem() {
        return m_config;
    }

    @Override
    public String toString() {
        return getLabel();
    }
}
