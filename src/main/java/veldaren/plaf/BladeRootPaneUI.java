package veldaren.plaf;

import javax.swing.plaf.basic.BasicRootPaneUI;

public class BladeRootPaneUI extends BasicRootPaneUI
{
}
