package veldaren.wintab;

import javax.swing.JPanel;

public class WintabFilterBar extends JPanel
{
}
