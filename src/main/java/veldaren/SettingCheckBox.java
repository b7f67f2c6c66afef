package veldaren;

import javax.swing.JCheckBox;

public class SettingCheckBox extends JCheckBox
{
}
