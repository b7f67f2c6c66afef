package veldaren.contract;

public class ContractChangeAdapter
{
}
