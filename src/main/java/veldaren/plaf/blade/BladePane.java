package veldaren.plaf.blade;

import javax.swing.JPanel;

public class BladePane extends JPanel
{
}
