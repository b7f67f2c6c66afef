package veldaren.sidecar;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;

import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * Same as {@link SidecarButtonUI} but with gradients for the rollover and pressed states.
 *
 */
public class GradientSidecarButtonUI extends SidecarButtonUI {

  public GradientSidecarButtonUI(ActionButton owner) {
    super(owner);
  }

  /**
   * @param armed
   * @return the color of the border strip, which depends on whether the button is pressed or rolled over
   */
  @Override
  protected Color getTextColor(boolean armed, JComponent c) {
    // The armed flag is ignored here. Only the pressed and rollover states pick the strip color;
    // otherwise it is dark gray.
    ButtonModel model = ((JButton) c).getModel();
    if (model.isPressed()) {
      return Color.DARK_GRAY;
    }
    if (model.isRollover()) {
      return activeGreen;
    }
    return Color.DARK_GRAY;
  }

  @Override
  protected void fillBackground(Graphics2D g2d, JComponent c) {
    ButtonModel model = ((JButton) c).getModel();
    if (model.isPressed()) {
      // The gradient spans the top 18px. Below that, the paint keeps its end color.
      g2d.setPaint(new GradientPaint(0, 0, Color.BLACK, 0, 18, Color.GRAY));
      g2d.fillRect(0, 0, c.getWidth(), c.getHeight());
      // This return skips the shared fill below, since the pressed state has already filled the
      // background.
      return;
    } else if (model.isRollover()) {
      // Both ends share one color, so the rollover fill is effectively solid.
      g2d.setPaint(new GradientPaint(0, 0, darkGreen.brighter(), 0, 18, darkGreen.brighter()));
    } else {
      g2d.setPaint(getBackgroundPaint(isActive()));
    }
    g2d.fillRect(0, 0, c.getWidth(), c.getHeight());
  }

}
