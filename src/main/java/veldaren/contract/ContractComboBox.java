package veldaren.contract;

import javax.swing.JComboBox;

public class ContractComboBox extends JComboBox<Object>
{
}
