package veldaren.plaf;

import javax.swing.JPanel;

public class SidecarPanel extends JPanel
{
}
