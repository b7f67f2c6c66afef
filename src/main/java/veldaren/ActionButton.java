package veldaren;

import javax.swing.JButton;

public class ActionButton extends JButton
{
}
