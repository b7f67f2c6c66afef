package veldaren;

import javax.swing.JLabel;

public class BusyLabel extends JLabel
{
}
