package feature.group;

/**
 * A widget that chooses the window group of its window.
 */
public interface GroupSelector {
}
