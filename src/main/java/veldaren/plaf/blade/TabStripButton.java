package veldaren.plaf.blade;

import javax.swing.JComponent;

public class TabStripButton extends JComponent
{
}
