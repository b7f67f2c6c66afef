package veldaren.contract;

public final class ContractSupport
{
}
