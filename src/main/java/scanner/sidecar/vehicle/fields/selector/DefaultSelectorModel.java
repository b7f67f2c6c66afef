/*
 * Supplies the plain selector model: items get no indent, no custom component and no value text
 * (null), and the default selector theme is used.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.Component;

public class DefaultSelectorModel implements SelectorModel {

  @Override
  public int getIndent(ListSelectorModelItem item) {
    return 0;
  }

  @Override
  public Component createComponent(ListSelectorModelItem item, int indent) {
    return null;
  }

  @Override
  public String formatValue(ListSelectorModelItem item, Object queue) {
    return null;
  }

  @Override
  public SelectorTheme getStyle() {
    return SelectorTheme.DEFAULT;
  }
}
