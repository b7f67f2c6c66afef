package veldaren;

import javax.swing.JTextField;

public class SuggestionTextField<T> extends JTextField
{
}
