package veldaren;

import javax.swing.JPanel;

public class ToggleButtonPair extends JPanel
{
}
