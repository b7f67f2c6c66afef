package veldaren.plaf.buttons;

import javax.swing.JButton;

public class ColorButton extends JButton
{
}
