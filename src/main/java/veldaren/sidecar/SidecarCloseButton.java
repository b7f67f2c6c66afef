package veldaren.sidecar;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.border.EmptyBorder;

import jutils.ErrorLog;

/**
 * A custom button that displays an "x" for closing a sidecar view.
 */
public class SidecarCloseButton extends JButton {

  private static final int TOP_MARGIN = 8;

  // minimum width of the button
  private static final int MIN_WIDTH = 11;

  private static final Dimension PREFERRED_SIZE = new Dimension(MIN_WIDTH, 12);

  private static final int BOTTOM_MARGIN = 5;

  public SidecarCloseButton(SidecarCloseButtonUI ui) {
    setUI(ui);
    setPreferredSize(PREFERRED_SIZE);
    setBorder(new EmptyBorder(TOP_MARGIN, 0, BOTTOM_MARGIN, 0));
    setOpaque(false);
  }

  public SidecarCloseButton() {
    this(new SidecarCloseButtonUI());
  }

  /**
   * @see JButton#getPreferredSize()
   */
  @Override
  public Dimension getPreferredSize() {
    if (getParent() != null) {
      Dimension size = super.getPreferredSize();
      // A preferred size set later by a caller wins over the fitted size below.
      if (!ErrorLog.areEqual(size, PREFERRED_SIZE)) {
        return size;
      }
      // fit to the parent's height minus its insets and the margins

      Container parent = getParent();
      Insets insets = parent.getInsets();
      int h = insets == null ? 0 : insets.top + insets.bottom;
      // With a parent 40px high and insets of 2+2, the height is 40-8-5-4=23 and the width is 22.
      // A 20px parent gives 7, which is raised to 12 with width 11.
      int height = Math.max(parent.getHeight() - TOP_MARGIN - BOTTOM_MARGIN - h, //
        PREFERRED_SIZE.height);

      // Above the minimum, the button is one pixel narrower than it is tall.
      int width = height <= PREFERRED_SIZE.height ? PREFERRED_SIZE.width : height - 1;

      return new Dimension(width, height);
    }
    return super.getPreferredSize();
  }

}
