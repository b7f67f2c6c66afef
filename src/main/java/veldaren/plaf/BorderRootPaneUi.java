package veldaren.plaf;

import javax.swing.plaf.basic.BasicRootPaneUI;

public class BorderRootPaneUi extends BasicRootPaneUI
{
}
