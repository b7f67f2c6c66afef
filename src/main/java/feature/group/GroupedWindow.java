package feature.group;

/**
 * A window whose content other windows of its group observe.
 */
public interface GroupedWindow {
}
