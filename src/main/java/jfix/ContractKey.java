package jfix;

//SHELL
public class ContractKey {
}
