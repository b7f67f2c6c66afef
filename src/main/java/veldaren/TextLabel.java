package veldaren;

import javax.swing.JLabel;

public class TextLabel extends JLabel
{
}
