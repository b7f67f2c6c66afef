package veldaren;

import javax.swing.JLabel;

public class BusyIndicator extends JLabel
{
}
