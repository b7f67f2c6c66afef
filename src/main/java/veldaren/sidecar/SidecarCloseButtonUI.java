/*
 * Paints a close button as an antialiased cross instead of the Metal look. The cross takes its
 * color from UIManager and switches color while the button is rolled over or pressed. paintCross
 * sets stroke and clip, draws two diagonals, then restores the hint and clip it changed.
 */
package veldaren.sidecar;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalButtonUI;

/**
 * Custom ui for {@link SidecarCloseButton} that paints an antialiased "x".
 */
public class SidecarCloseButtonUI extends MetalButtonUI {

  protected Color getRolloverColor() {
    return UIManager.getColor("SidecarCloseButton.rollover");
  }

  protected Color getNormalColor() {
    return UIManager.getColor("SidecarCloseButton");
  }

  @Override
  public void update(Graphics g, JComponent c) {
    paintCross((Graphics2D) g, (JButton) c);
  }

  /*
   * Paints the cross over the button.
   */
  private void paintCross(Graphics2D g2d, JButton b) {

    if (b.getModel().isRollover() || b.getModel().isPressed()) {
      g2d.setColor(getRolloverColor());
    } else {
      g2d.setColor(getNormalColor());
    }

    // For example, 11 / 5.4 gives about 2.04, so the stroke grows with width.
    float strokeWidth = b.getWidth() / 5.4f; // yields 2px for 11px width
    g2d.setStroke(new BasicStroke(strokeWidth));

    Shape clip = g2d.getClip();
    // The clip runs from one pixel below the top inset to the bottom inset, so a height of 25 with
    // insets 8 and 5 clips y 9 to 20.
    g2d.setClip(0, b.getInsets().top + 1, b.getWidth() + 1, b.getHeight() - b.getInsets().bottom - b.getInsets().top - 1);

    Object aa = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2d.drawLine(0, b.getInsets().top, b.getWidth(), b.getHeight() - b.getInsets().bottom);
    g2d.drawLine(b.getWidth(), b.getInsets().top, 0, b.getHeight() - b.getInsets().bottom);
    // Restoring the saved hint keeps antialiasing from leaking into later painting on this
    // Graphics.
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, aa);

    g2d.setClip(clip);

  }

  @Override
  protected void paintButtonPressed(Graphics g, AbstractButton b) {
    // nothing is painted for the pressed state
  }

  @Override
  protected void paintFocus(Graphics g, AbstractButton b, Rectangle vr, Rectangle ir, Rectangle dr) {
    // don't paint focus
  }

}
