package veldaren;

import javax.swing.JTextField;

public class QuantityTextField extends JTextField
{
}
