package veldaren.contract;

public class ContractPopupListener
{
}
