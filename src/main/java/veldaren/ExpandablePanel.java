package veldaren;

import javax.swing.JPanel;

public class ExpandablePanel extends JPanel
{
}
