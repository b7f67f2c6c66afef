package veldaren;

import javax.swing.JCheckBox;

public class CheckBox extends JCheckBox
{
}
