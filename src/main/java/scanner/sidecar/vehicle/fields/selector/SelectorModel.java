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

  public int getIndent(ListSelectorModelItem item);
  public Component createComponent(ListSelectorModelItem item, int indent);
  public String formatValue(ListSelectorModelItem item, Object queue);
  public SelectorTheme getStyle();

  /** The items at the top of the tree that the model draws; a model that only draws holds none. */
  public default List<ListSelectorModelItem> getRootNodes() {
    return Collections.emptyList();
  }

  /** The theme, as {@link #getStyle}. */
  public default SelectorTheme getTheme() {
    return getStyle();
  }

}
