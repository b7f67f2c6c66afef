package veldaren.switchcomponent;

import javax.swing.JToggleButton;

public class SwitchButton extends JToggleButton
{
}
