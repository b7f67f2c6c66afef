package veldaren;

import javax.swing.JPanel;

public class CollapsiblePanel extends JPanel
{
}
