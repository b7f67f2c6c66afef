package veldaren.contract;

public class ContractSelection
{
}
