package jfix;

//SHELL
public class ContractRef {
}
