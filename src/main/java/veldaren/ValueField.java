package veldaren;

import javax.swing.JTextField;

public class ValueField extends JTextField
{
}
