package scanner.sidecar.vehicle.fields.selector;

import java.awt.Component;
import java.util.Collections;
import java.util.List;

/**
 * Supplies per-item indent, component, formatted value and theme. DEFAULT is used when none is
 * given.
 */
public interface SelectorModel {

  public static final SelectorModel DEFAULT = new DefaultSelectorModel();

  /** The indent of an item; items of a plain model are not indented. */
  public default int getIndent(ListSelectorModelItem item) {
    return 0;
  }

  /** The component that shows an item, or null for the selector's own. */
  public default Component createComponent(ListSelectorModelItem item, int indent) {
    return null;
  }

  /** The text of an item's value, as {@link #getLabel}; a model overrides one of the two. */
  public default String formatValue(ListSelectorModelItem item, Object queue) {
    return getLabel(item, queue);
  }

  /** The theme, as {@link #getTheme}; a model overrides one of the two. */
  public default SelectorTheme getStyle() {
    return getTheme();
  }

  /** The label of an item, as {@link #formatValue}. */
  public default String getLabel(ListSelectorModelItem item, Object source) {
    return formatValue(item, source);
  }

  /** The number of badges that an item carries; a model without badges gives none. */
  public default int getBadgeCount(ListSelectorModelItem item) {
    return 0;
  }

  /** The badge of an item at the index, or null. */
  public default Component getBadge(ListSelectorModelItem item, int index) {
    return null;
  }

  /** The items at the top of the tree that the model draws; a model that only draws holds none. */
  public default List<ListSelectorModelItem> getRootNodes() {
    return Collections.emptyList();
  }

  /** The colors of the selector: its theme, as {@link #getStyle}. */
  public default SelectorTheme getColors() {
    return getStyle();
  }

  /** The theme, as {@link #getStyle}. */
  public default SelectorTheme getTheme() {
    return getStyle();
  }

}
