package veldaren.contract;

public class ContractSelector
{
}
