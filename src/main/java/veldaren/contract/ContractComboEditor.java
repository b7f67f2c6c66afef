package veldaren.contract;

public class ContractComboEditor
{
}
