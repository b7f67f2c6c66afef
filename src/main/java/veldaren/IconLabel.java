package veldaren;

import javax.swing.JLabel;

public class IconLabel extends JLabel
{
}
