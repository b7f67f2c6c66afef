package veldaren.plaf;

import javax.swing.plaf.basic.BasicButtonUI;

public class IconButtonUI extends BasicButtonUI
{
}
