package jfix;

//SHELL
public class ContractDescriptor {
}
