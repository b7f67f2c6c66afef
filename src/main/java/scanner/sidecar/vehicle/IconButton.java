/*
 * A square, borderless, transparent button showing the sidecar action icons, whose side length
 * follows the font type. setSize stores the base size, and applyFontType scales that stored size,
 * so a call to setSize comes before the next font change.
 */
package scanner.sidecar.vehicle;

import feature.font.FontSizeAdjuster;
import feature.font.FontType;
import feature.font.FontTypeListener;

import java.awt.Dimension;

import javax.swing.JButton;

import veldaren.plaf.TabPaneUi;

import trader.common.ActionKeys;

public class IconButton extends JButton
  implements FontTypeListener
{
  public static int DEFAULT_SIZE = 12;
  private int size = DEFAULT_SIZE;

  public IconButton()
  {
    super("");
    setIcon(ActionKeys.SIDECAR_BUTTON.getIcon());
    setRolloverIcon(ActionKeys.SIDECAR_BUTTON.getRolloverIcon());
    setPressedIcon(ActionKeys.SIDECAR_BUTTON.getPressedIcon());
    setBorder(null);
    setPreferredSize(new Dimension(size, size));
    setMinimumSize(new Dimension(size, size));
    setUI(new IconButtonUI(this));
    setBorderPainted(false);
    setOpaque(false);
  }

  public void setSize(int size)
  {
    this.size = size;
    setPreferredSize(new Dimension(size, this.size));
    setMinimumSize(new Dimension(size, this.size));
  }

  @Override
  public void applyFontType(FontType fontType)
  {
    applyFontSize(fontType, size);
  }

  public void applyFontSize(FontType fontType, int size)
  {
    // The base size is multiplied by the scale FontSizeAdjuster.measure reports between the font
    // at its initial size and the current font, and the cast truncates the result: size 12 with
    // scale 1.5 gives 18, and with scale 1.3 it gives 15.
    int value = (int)(size * FontSizeAdjuster.measure(fontType.font().deriveFont((float)fontType.getInitialFontData().getSize()), fontType.font()).getScale());
    TabPaneUi.resize(this, value);
    setPreferredSize(new Dimension(value, value));
    setMinimumSize(new Dimension(value, value));
  }
}
