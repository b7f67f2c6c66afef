package veldaren.switchcomponent;

import javax.swing.JPanel;

public class SwitchComponent extends JPanel
{
}
