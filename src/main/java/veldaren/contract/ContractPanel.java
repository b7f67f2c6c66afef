package veldaren.contract;

import javax.swing.JPanel;

public class ContractPanel extends JPanel
{
}
