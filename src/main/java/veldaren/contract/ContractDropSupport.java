package veldaren.contract;

public final class ContractDropSupport
{
}
