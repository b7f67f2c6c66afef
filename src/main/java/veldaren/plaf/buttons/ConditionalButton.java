package veldaren.plaf.buttons;

import javax.swing.JButton;

public class ConditionalButton extends JButton
{
}
