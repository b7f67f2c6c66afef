package veldaren.contract;

public abstract class ContractChartListener
{
}
