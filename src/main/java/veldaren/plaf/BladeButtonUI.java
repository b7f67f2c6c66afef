package veldaren.plaf;

import javax.swing.plaf.basic.BasicButtonUI;

public class BladeButtonUI extends BasicButtonUI
{
}
