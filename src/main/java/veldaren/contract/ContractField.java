package veldaren.contract;

public class ContractField
{
}
