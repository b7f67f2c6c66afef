package veldaren.plaf;

import javax.swing.plaf.basic.BasicCheckBoxUI;

public class FontTypeAwareCheckBoxUI extends BasicCheckBoxUI
{
}
