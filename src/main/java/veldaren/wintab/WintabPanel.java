package veldaren.wintab;

import javax.swing.JPanel;

public class WintabPanel extends JPanel
{
}
