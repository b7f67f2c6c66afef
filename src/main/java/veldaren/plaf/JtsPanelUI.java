package veldaren.plaf;

import javax.swing.plaf.basic.BasicPanelUI;

public class JtsPanelUI extends BasicPanelUI
{
}
