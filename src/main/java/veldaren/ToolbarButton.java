package veldaren;

import javax.swing.JButton;

public class ToolbarButton extends JButton
{
}
