package veldaren.plaf;

import javax.swing.JPanel;

public class ComboPanel extends JPanel
{
}
