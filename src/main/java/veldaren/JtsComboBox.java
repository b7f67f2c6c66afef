package veldaren;

import javax.swing.JComboBox;

public class JtsComboBox<T> extends JComboBox<T>
{
}
