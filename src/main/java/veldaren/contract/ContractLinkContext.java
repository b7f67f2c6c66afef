package veldaren.contract;

public class ContractLinkContext
{
}
