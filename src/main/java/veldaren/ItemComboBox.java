package veldaren;

import javax.swing.JComboBox;

public class ItemComboBox<T> extends JComboBox<T>
{
}
