package veldaren.plaf.buttons;

import javax.swing.JButton;

public class ActionButton extends JButton
{
}
