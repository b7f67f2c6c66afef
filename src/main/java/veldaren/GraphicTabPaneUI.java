package veldaren;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

public class GraphicTabPaneUI extends BasicTabbedPaneUI
{
}
