package veldaren.sidecar;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.metal.MetalButtonUI;

import trader.common.ActionKeys;

/**
 * Custom ui delegate for {@link SidecarButton}s that paints the sidecar icon, switching
 * to the rollover icon while the button is rolled over or pressed.
 */
class SidecarIconButtonUI extends MetalButtonUI {

  final SidecarButton owner;

  /**
   * Instances are made through the package constructor that also takes a SidecarButtonAccess.
   */
  private SidecarIconButtonUI(SidecarButton owner) {
    this.owner = owner;
  }

  @Override
  public void update(Graphics g, JComponent c) {
    paintStateIcon((Graphics2D) g, (JButton) c);
  }

  /*
   * Paints the icon at the top of the button.
   */
  private void paintStateIcon(Graphics2D g2d, JButton b) {
    if (b.getModel().isRollover() || b.getModel().isPressed()) {
      // The icon is painted unscaled at the left edge, just below the top inset. Any button area
      // beyond the icon is left unpainted.
      ActionKeys.SIDECAR_BUTTON.getRolloverIcon().paintIcon(b, g2d, 0, b.getInsets().top);
    } else {
      ActionKeys.SIDECAR_BUTTON.getIcon().paintIcon(b, g2d, 0, b.getInsets().top);
    }
  }

  @Override
  protected void paintButtonPressed(Graphics g, AbstractButton b) {
    // nothing is painted for the pressed state
  }

  @Override
  protected void paintFocus(Graphics g, AbstractButton b, Rectangle vr, Rectangle ir, Rectangle dr) {
    // don't paint focus
  }

  /**
   * The access argument is not stored; it only gates who can construct this delegate.
   */
  SidecarIconButtonUI(SidecarButton owner, SidecarButtonAccess access) {
    this(owner);
  }

}
