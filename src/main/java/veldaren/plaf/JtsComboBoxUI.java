package veldaren.plaf;

import javax.swing.plaf.basic.BasicComboBoxUI;

public class JtsComboBoxUI extends BasicComboBoxUI
{
}
