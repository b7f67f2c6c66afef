/*
 * A tab header row drawn over a shaded gradient background. The constructor adds either the
 * ItemListPanel's header button or a gap as wide as it, then a clickable label, and wires one
 * HoverVisibilityListener to the panel, the label and the button. The button starts hidden and
 * fires the close listener. colorIndex picks the fill from ItemListPanel.getShades(), starting at
 * the selection state, and ScrollForwardTask and ScrollBackTask move it and read pressed through
 * the static accessors at the end.
 */
package feature.sidecar;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.RenderingHints;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import scanner.sidecar.vehicle.HighlightLabel;
import scanner.sidecar.vehicle.IconButton;
import scanner.sidecar.vehicle.StyledLabel;

import trader.common.FontUtil;

import obtator.jutils.ExceptionCauses;

class TabPanel extends JPanel {

  private final boolean active;
  private final boolean showIcon;
  /**
   * Left edge of the painted background; in state 0 it is the header button's width, otherwise it
   * stays 0.
   */
  private int offset;
  private boolean pressed = false;

  /**
   * Index into ItemListPanel.getShades(); it starts at the selection state and the scroll tasks
   * move it one step at a time.
   */
  private int colorIndex;
  final ItemListPanel context;

  /**
   * The resting shade index: in state 0 an active tab rests at 2 and an inactive one at 0; other
   * states use 1 and 0.
   */
  private int getSelectionState() {
	  boolean flag = this.active;
    if (ListBaseSidecarWindow.state == 0) {
		  if (flag) {
	        return 2;
	    } else {
	        return 0;
	    }
    } else {
        if (flag) {
            return 1;
        } else {
            return 0;
        }
    }
  }
  public TabPanel(ItemListPanel context, LayoutManager layout, boolean active, boolean showIcon, boolean isMin, String label, String widthGuide, ActionListener onClick, ActionListener close, StyledLabel style) {
    super(layout);
    
    int state = ListBaseSidecarWindow.state;
    this.context = context;
    this.active = active;
    this.showIcon = showIcon;
    setOpaque(false);
    IconButton button = ItemListPanel.getHeaderLabel(context);
    int gap = button.getPreferredSize().width;
    // In state 0 with showIcon the button itself is added; without showIcon only a gap as wide as
    // the button is added, so labels line up across tabs. Other states always add the gap.
    if (state == 0) {
		    this.offset = gap;
		    if (showIcon) {
		        add(button);
		        if (state != 0) {
		            ExceptionCauses.counter++;
		            gap = button.getPreferredSize().width;
		            add(FontUtil.createGap(gap));
		        }
		    } else {
		        gap = button.getPreferredSize().width;
		        add(FontUtil.createGap(gap));
		    }
    } else {
        add(FontUtil.createGap(gap));
    }
    // The button is wired and hidden in every case, even when only a gap stands in its place.
    button.addActionListener(close);
    button.setVisible(false);
    // isMin is passed as the label's enabled flag and widthGuide as its tooltip text.
    HighlightLabel text = this.context.createClickableLabel(label, onClick, isMin, widthGuide);
    text.setHighlight(style);
    add(text);
    HoverVisibilityListener handler = new HoverVisibilityListener(this, button);
    addMouseListener(handler);
    text.addMouseListener(handler);
    button.addMouseListener(handler);
    this.colorIndex = TabPanel.selectionStateOf(this);
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    // colorIndex must stay within the shades array or this lookup throws.
    Color color = ItemListPanel.getShades()[this.colorIndex];
    paintGradient((Graphics2D) g, color);
  }

  /**
   * Fades over 7 pixels from the base color into the shade at the left, fills the middle, and
   * fades back over the last 7 pixels. Example with offset 0 and width 100: fade from 0 to 7,
   * solid from 7, fade from 93 to 100.
   */
  private void paintGradient(Graphics2D g, Color color) {
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    GradientPaint left = new GradientPaint(
        this.offset, 0, 
        ItemListPanel.getBaseColor(), 
        this.offset + 7, 0, 
        color);
    g.setPaint(left);
    g.fillRect(this.offset, 0, this.offset + 7, getHeight());
    
    g.setColor(color);
    g.fillRect(this.offset + 7, 0, getWidth() - 7, getHeight());
    
    GradientPaint right = new GradientPaint(
        getWidth() - 7, 0, 
        color, 
        getWidth(), 0, 
        ItemListPanel.getBaseColor());
    g.setPaint(right);
    g.fillRect(getWidth() - 7, 0, getWidth(), getHeight());
  }
  static boolean isShowIcon(TabPanel panel) {
    return panel.showIcon;
  }
  static boolean isPressed(TabPanel panel) {
    return panel.pressed;
  }
  static boolean setPressed(TabPanel panel, boolean pressed) {
    return (panel.pressed = pressed);
  }
  static int getColorIndex(TabPanel panel) {
    return panel.colorIndex;
  }
  static int incrementColorIndex(TabPanel panel) {
    return (++panel.colorIndex);
  }
  static int selectionStateOf(TabPanel panel) {
    return panel.getSelectionState();
  }
  static int decrementColorIndex(TabPanel panel) {
    return (--panel.colorIndex);
  }

}
