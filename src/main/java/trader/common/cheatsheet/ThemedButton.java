package trader.common.cheatsheet;

import java.awt.Insets;

import javax.swing.JButton;

/**
 * A flat, compact button on the background of a cheat sheet.
 */
class ThemedButton extends JButton {

  ThemedButton(String text) {
    super(text);
    setFocusable(false);
    setFocusPainted(false);
    setContentAreaFilled(false);
    setMargin(new Insets(1, 4, 1, 4));
  }
}
