package veldaren;

import javax.swing.JComboBox;

public class ThemedComboBox<T> extends JComboBox<T>
{
}
