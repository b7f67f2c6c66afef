package veldaren;

import javax.swing.JComboBox;

public class GroupedComboBox extends JComboBox<Object>
{
}
