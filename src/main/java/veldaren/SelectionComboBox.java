package veldaren;

import javax.swing.JComboBox;

public class SelectionComboBox extends JComboBox<Object>
{
}
