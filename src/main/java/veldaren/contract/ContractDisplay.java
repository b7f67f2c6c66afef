package veldaren.contract;

public class ContractDisplay
{
}
