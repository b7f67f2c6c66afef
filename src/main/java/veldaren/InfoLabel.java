package veldaren;

import javax.swing.JLabel;

public class InfoLabel extends JLabel
{
}
