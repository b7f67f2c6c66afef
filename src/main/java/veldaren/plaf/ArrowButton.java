package veldaren.plaf;

import javax.swing.JButton;

public class ArrowButton extends JButton
{
}
