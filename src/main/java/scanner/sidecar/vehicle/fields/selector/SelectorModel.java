package scanner.sidecar.vehicle.fields.selector;

import java.awt.Component;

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

  /** The theme, as {@link #getStyle}. */
  public default SelectorTheme getTheme() {
    return getStyle();
  }

}
