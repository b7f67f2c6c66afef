/*
 * Color code with a null second argument that paints a component with the settings background
 * color and the default foreground for that component.
 */
package jcolumn;

import java.awt.Component;

import belvalio.UISettings;

final class ThemeColorizer extends ColorCode
{
  ThemeColorizer(String s)
  {
    super(s, null);
  }

  @Override
  void paint(Component source, UISettings settings)
  {
    source.setBackground(settings.getBackgroundColor());
    source.setForeground(trader.common.FontUtil.getDefaultForeground(source));
  }
}
