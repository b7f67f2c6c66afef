package scanner.permission;

/**
 * A permission check that the user can switch off, for example with a "don't ask again" box.
 */
public interface PermissionChecker {
    void setDisabled(boolean disabled);
}
