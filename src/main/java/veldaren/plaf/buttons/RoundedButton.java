package veldaren.plaf.buttons;

import javax.swing.JButton;

public class RoundedButton extends JButton
{
}
