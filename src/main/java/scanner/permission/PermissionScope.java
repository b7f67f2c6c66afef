package scanner.permission;

/**
 * The services a user already holds, against which the services a permission needs are resolved.
 */
public interface PermissionScope {
    boolean covers(String service);
}
