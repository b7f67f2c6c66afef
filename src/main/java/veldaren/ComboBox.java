package veldaren;

import javax.swing.JComboBox;

public class ComboBox<T> extends JComboBox<T>
{
}
