package veldaren;

import javax.swing.JCheckBox;

public class ToggleCheckBox extends JCheckBox
{
}
