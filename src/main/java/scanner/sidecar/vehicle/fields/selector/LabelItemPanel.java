/*
 * Draws a group header: an icon label and the item's title, stacked, where the icon and its
 * tooltip switch between the collapse and expand forms with the selected flag. With an opaque
 * theme, TextRenderer3D paints the background and Swing's own painting is skipped. Mouse listeners
 * added to or removed from the panel are also added to or removed from the icon label, so clicks
 * on the icon reach the same handlers.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

import jtable.basic.TextRenderer3D;

import veldaren.layout.StackLayout;

import trader.common.tag.ImagesPropertiesVariables;

public class LabelItemPanel extends ItemPanel {

  private JLabel label;
  private boolean selected;
  /**
   * Read once from the theme at construction; a later theme change does not alter how the header
   * is painted.
   */
  private final boolean customPainted;

  protected JLabel getLabel() {
    return label;
  }

  protected boolean isSelected() {
    return selected;
  }

  public LabelItemPanel(SelectorModel model, ListSelectorModelItem item) {
    super(model, item);
    this.customPainted = model.getStyle().isOpaque();
    // The super constructor has already run this override once; calling it again builds a new
    // label and text panel, and initLayout then adds only these.
    initTextPanel();
    initLayout();
  }

  @Override
  protected void initTextPanel() {
    super.initTextPanel();
    this.label  = new JLabel();
    this.label.setBorder(new EmptyBorder(0, 3, 0, 3));
    this.label.setOpaque(false);
    refreshTooltip();
    // The title takes the theme's selected color when the theme gives one.
    if (getModel().getStyle().getSelectedColor() != null)
      getTextPanel().setForeground(getModel().getStyle().getSelectedColor());
    getTextPanel().setBorder(new EmptyBorder(0, 3, 0, 3));
  }

  protected void initLayout() {
    setLayout(new StackLayout(0));
    SelectorTheme style = getModel().getStyle();
    Color bgcolor = style.getPressedColor();
    if (bgcolor != null)
    {
      setBackground(bgcolor);
    }

    add(this.label);
    add(getTextPanel());


    Insets padding = style.getPadding();
    if (padding != null)
    {
      setBorder(BorderFactory.createEmptyBorder(padding.top, padding.left, padding.bottom, padding.right));
    }
  }

  @Override
  protected void paintComponent(Graphics g) {
    // An opaque theme paints the whole background through the renderer and returns without calling
    // the superclass painting.
    boolean customBg = this.customPainted;
    if (customBg)
    {
      Graphics2D g2d = (Graphics2D) g;
      Rectangle r = new Rectangle(getWidth(), getHeight());
      TextRenderer3D.DEFAULT.paintBackground(r, g2d, 100.0, true, getBackground());
      return;
    }
    super.paintComponent(g);
  }

  @Override
  public synchronized void addMouseListener(MouseListener l) {
    super.addMouseListener(l);
    this.label.addMouseListener(l);
  }

  @Override
  public synchronized void removeMouseListener(MouseListener l) {
    super.removeMouseListener(l);
    this.label.removeMouseListener(l);
  }

  public void setSelected(boolean selected) {
    // An unchanged value returns early, so the icon and tooltip are not set again.
    if (this.selected == selected) return;
    this.selected = selected;
    refreshTooltip();
  }

  /**
   * The icon is refreshed first; a selected header shows the collapse icon and tooltip, an
   * unselected one the expand icon and tooltip.
   */
  protected void refreshTooltip() {
    refreshIcon();
    String tooltip = selected ? ImagesPropertiesVariables.COLLAPSE_TOOLTIP.getText() : ImagesPropertiesVariables.EXPAND_TOOLTIP.getText();
    this.label.setToolTipText(tooltip);
  }

  protected void refreshIcon() {
    SelectorTheme style = getModel().getStyle();
    Icon icon = selected ? style.getCollapseIcon() : style.getExpandIcon();
    this.label.setIcon(icon);
  }


}
