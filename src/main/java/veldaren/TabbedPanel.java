package veldaren;

import javax.swing.JTabbedPane;

public class TabbedPanel extends JTabbedPane
{
}
