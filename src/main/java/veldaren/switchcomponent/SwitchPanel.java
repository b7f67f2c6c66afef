package veldaren.switchcomponent;

import javax.swing.JPanel;

public class SwitchPanel extends JPanel
{
}
