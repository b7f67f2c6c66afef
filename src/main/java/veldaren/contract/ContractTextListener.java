package veldaren.contract;

public abstract class ContractTextListener
{
}
