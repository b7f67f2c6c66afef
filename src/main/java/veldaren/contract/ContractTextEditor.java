package veldaren.contract;

public class ContractTextEditor
{
}
