package veldaren;

import javax.swing.JComboBox;

public class ItemCombo<T> extends JComboBox<T>
{
}
