package feature.group;

/**
 * The frame that hosts a view of a window group.
 */
public interface GroupFrame extends GroupHost {
}
