package veldaren;

import javax.swing.JComboBox;

public class TypedComboBox<T> extends JComboBox<T>
{
}
