package veldaren.sidecar;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.metal.MetalButtonUI;

/**
 * Custom UI for the {@link SidecarButton}.
 */
public class SidecarButtonUI extends MetalButtonUI {

  // the dark green background of an armed button
  public static final Color darkGreen = new Color(35, 63, 33);

  // the green border strip of an armed button
  public static final Color activeGreen = new Color(58, 162, 72);

  // a bright green
  public static final Color brightGreen = new Color(0, 200, 0);
  /**
   * The strip is this many pixels thick, whether it is drawn at the top or the bottom.
   */
  private static final int BORDER_HEIGHT = 2;
  // the gray border strip of a button that is not armed
  private static final Color grayNormal = new Color(70, 70, 70);
  private static final Color darkGray = new Color(50, 50, 50);
  // the button whose armed state is shown
  private ActionButton owner;

  /**
   * @return the owner
   */
  public ActionButton getOwner() {
    return owner;
  }

  public SidecarButtonUI(ActionButton owner) {
    this.owner = owner;
  }

  @Override
  public void update(Graphics g, JComponent c) {
    paintButton((Graphics2D) g, c);
  }

  /*
   * Paints the background, the border strip and the button contents.
   */
  private void paintButton(Graphics2D g2d, JComponent c) {
    fillBackground(g2d, c);
    // Despite its name, the "text color" is the color of the border strip.
    g2d.setColor(getTextColor(isActive(), c));
    if (hasBottomBorder()) {
      // The rectangle starts 2px above the bottom edge; the extra height lies outside the
      // component.
      g2d.fillRect(0, c.getHeight() - BORDER_HEIGHT, c.getWidth(), c.getHeight());
    } else {
      g2d.fillRect(0, 0, c.getWidth(), BORDER_HEIGHT);
    }
    // Text and icon are painted last so they sit over both the background and the strip.
    paint(g2d, c);
  }

  /**
   * Fill the background of the button.  Subclasses can override this method to paint
   * different styles of backgrounds.
   */
  protected void fillBackground(Graphics2D g2d, JComponent c) {
    g2d.setPaint(getBackgroundPaint(isActive()));
    g2d.fillRect(0, 0, c.getWidth(), c.getHeight());
  }

  /**
   * @return true if the owner button is armed
   */
  protected boolean isActive() {
    // This is the owner button's armed state, not that of the component being painted.
    return owner.isArmed();
  }

  /**
   * A basic switch that allows the border to be the top or bottom.
   * 
   * @return true if the border is drawn at the bottom, and false if instead a top border is drawn
   */
  protected boolean hasBottomBorder() {
    return false;
  }

  // shift the text up and down to account for top/bottom border
  @Override
  protected void paintText(Graphics g, JComponent c, Rectangle textRect, String text) {
    if (hasBottomBorder()) {
      // The text moves one pixel away from the strip.
      textRect.y--;
    } else {
      textRect.y++;
    }
    super.paintText(g, c, textRect, text);
  }

  @Override
  protected void paintFocus(Graphics g, AbstractButton b, Rectangle vr, Rectangle ir, Rectangle dr) {
    // don't paint focus
  }

  @Override
  protected void paintButtonPressed(Graphics g, AbstractButton b) {
    // nothing is painted for the pressed state
  }

  /**
   * @param armed
   * @return the {@link Paint} to use during {@link #fillBackground(Graphics2D, JComponent)}
   */
  protected Paint getBackgroundPaint(boolean armed) {
    // An armed button gets a darkGreen background with an activeGreen strip; otherwise it gets
    // darkGray with a grayNormal strip.
    return armed ? darkGreen : darkGray;
  }

  /**
   * @return the color of the border strip, which is dependent on whether the button is armed or not
   */
  protected Color getTextColor(boolean armed, JComponent c) {
    return armed ? activeGreen : grayNormal;
  }

}
