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
  /**
   * One shared instance; the class holds no per-label state.
   */
  private static final BoldLabelUI INSTANCE = new BoldLabelUI();
  
  private BoldLabelUI() {}
  
  protected void installDefaults(JLabel paramJLabel)
  {
    super.installDefaults(paramJLabel);
    Font localFont = paramJLabel.getFont();
    // An attribute map keeps the font's other attributes and raises only the weight.
    Hashtable localHashtable = new Hashtable();
    localHashtable.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_ULTRABOLD);
    paramJLabel.setFont(localFont.deriveFont(localHashtable));
  }
  
  // Paints each space-separated word on its own line
  public void paint(Graphics paramGraphics, JComponent paramJComponent)
  {
    JLabel localJLabel = (JLabel)paramJComponent;
    Insets localInsets = localJLabel.getInsets();
    Font localFont = localJLabel.getFont();
    // Line step is font size minus 2, e.g. 20 pt text advances 18 px per word.
    int i = localFont.getSize() - 2;
    
    List localList = StringUtil.split(localJLabel.getText(), " ");
    int j = localInsets.top;
    // Each word's baseline sits one ascent below its line top.
    int m = localJLabel.getFontMetrics(localFont).getAscent();
    for (String str : (List<String>) localList)
    {
      int k = localInsets.left;
      paramGraphics.setColor(localJLabel.getForeground());
      TextPainter.drawString(paramGraphics, str, k, j + m);
      j += i;
    }
  }
  
  static BoldLabelUI getInstance()
  {
    return INSTANCE;
  }
}
