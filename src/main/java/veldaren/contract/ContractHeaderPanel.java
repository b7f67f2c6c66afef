package veldaren.contract;

public class ContractHeaderPanel extends ContractComboBox
{
}
