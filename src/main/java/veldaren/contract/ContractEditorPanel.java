package veldaren.contract;

import javax.swing.JPanel;

public class ContractEditorPanel extends JPanel
{
}
