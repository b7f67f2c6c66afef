package veldaren.plaf;

import javax.swing.JPanel;

public class ToolbarPanel extends JPanel
{
}
