package veldaren;

import javax.swing.JPanel;

public class BoxPanel extends JPanel
{
}
