package veldaren.plaf;

import javax.swing.plaf.basic.BasicComboBoxUI;

public class FontTypeAwareComboBoxUI extends BasicComboBoxUI
{
}
