package veldaren.plaf;

import javax.swing.JButton;

public class ActionButton extends JButton
{
}
