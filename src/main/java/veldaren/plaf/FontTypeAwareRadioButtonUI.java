package veldaren.plaf;

import javax.swing.plaf.basic.BasicRadioButtonUI;

public class FontTypeAwareRadioButtonUI extends BasicRadioButtonUI
{
}
