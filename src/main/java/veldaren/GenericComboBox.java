package veldaren;

import javax.swing.JComboBox;

public class GenericComboBox<T> extends JComboBox<T>
{
}
