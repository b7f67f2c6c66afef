package veldaren;

import javax.swing.JButton;

public class ActionComponent extends JButton
{
}
