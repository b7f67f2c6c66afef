package veldaren.switchcomponent;

import javax.swing.JPanel;

public class JSwitch extends JPanel
{
}
