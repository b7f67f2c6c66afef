package feature.group;

/**
 * A window that can take part in the window groups of its desktop.
 */
public interface GroupMember {
}
