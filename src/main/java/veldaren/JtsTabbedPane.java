package veldaren;

import javax.swing.JTabbedPane;

public class JtsTabbedPane extends JTabbedPane
{
}
