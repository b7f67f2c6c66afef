package veldaren;

import javax.swing.JTextField;

public class InputField extends JTextField
{
}
