package veldaren.contract;

public abstract class ContractTextAction
{
}
