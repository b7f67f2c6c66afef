package veldaren.contract;

import javax.swing.JPanel;

public class ComboBoxPanel extends JPanel
{
}
