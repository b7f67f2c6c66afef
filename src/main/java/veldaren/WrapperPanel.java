package veldaren;

import javax.swing.JPanel;

public class WrapperPanel extends JPanel
{
}
