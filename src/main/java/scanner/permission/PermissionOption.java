package scanner.permission;

/**
 * One permission check with its on/off state.
 */
public class PermissionOption implements PermissionChecker {
    private boolean m_disabled;

    @Override
    public void setDisabled(boolean disabled) {
        m_disabled = disabled;
    }

    public boolean isDisabled() {
        return m_disabled;
    }
}
