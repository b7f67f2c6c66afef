package veldaren;

import javax.swing.JMenuBar;

public class ToolMenuBar extends JMenuBar
{
}
