package veldaren.plaf.blade;

import javax.swing.JPanel;

public class TabStripHolder extends JPanel
{
}
