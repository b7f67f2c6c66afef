package veldaren.plaf.buttons;

import javax.swing.JButton;

public class GradientButton extends JButton
{
}
