package veldaren.contract;

public final class ContractDecorator
{
}
