package veldaren;

import javax.swing.JLabel;

public class HintLabel extends JLabel
{
}
