package veldaren.plaf.blade;

import javax.swing.JPanel;

public class TabStrip extends JPanel
{
}
