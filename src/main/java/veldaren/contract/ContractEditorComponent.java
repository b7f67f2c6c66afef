package veldaren.contract;

public class ContractEditorComponent
{
}
