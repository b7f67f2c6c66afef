/*
 * A single shared Swing label delegate that, when installed, replaces the label's font with an
 * ultrabold variant and paints the label's text as a vertical stack of words from the top-left
 * inset. The icon, the alignment settings and the label's width are never consulted by paint.
 */
package ixnorel.multichart;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.font.TextAttribute;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

import jutils.StringUtil;

import obtator.veldaren.plaf.TextPainter;

class BoldLabelUI
  extends BasicLabelUI
{
  private static final BoldLabelUI INSTANCE = new BoldLabelUI();
  
  private BoldLabelUI() {}
  
  protected void installDefaults(JLabel label)
  {
    super.installDefaults(label);
    Font font = label.getFont();
    // A raw Hashtable serves as the attribute map for deriveFont, so every other attribute of the
    // current font is kept.
    Hashtable attributes = new Hashtable();
    attributes.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_ULTRABOLD);
    label.setFont(font.deriveFont(attributes));
  }
  
  // Paints each space-separated word on its own line
  public void paint(Graphics graphics, JComponent component)
  {
    JLabel label = (JLabel)component;
    Insets insets = label.getInsets();
    Font font = label.getFont();
    // The line step is two pixels less than the point size, so a 12-point font advances 10 px per
    // word.
    int i = font.getSize() - 2;
    
    List words = StringUtil.split(label.getText(), " ");
    int j = insets.top;
    // Adding the ascent puts the first baseline just below the top inset, so the first word is not
    // clipped above it.
    int m = label.getFontMetrics(font).getAscent();
    for (String str : (List<String>) words)
    {
      int k = insets.left;
      graphics.setColor(label.getForeground());
      TextPainter.drawString(graphics, str, k, j + m);
      j += i;
    }
  }
  
  static BoldLabelUI getInstance()
  {
    return INSTANCE;
  }
}
