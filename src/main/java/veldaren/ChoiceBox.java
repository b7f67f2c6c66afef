package veldaren;

import javax.swing.JComboBox;

public class ChoiceBox<T> extends JComboBox<T>
{
}
