package veldaren.plaf;

import javax.swing.plaf.basic.BasicPopupMenuUI;

public class ThemedPopupMenuUI extends BasicPopupMenuUI
{
}
