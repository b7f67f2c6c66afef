package veldaren.plaf.buttons;

import javax.swing.JButton;

public class LedButton extends JButton
{
}
