package veldaren.contract;

public abstract class ContractSelectionAction
{
}
