package jfix;

//SHELL
public class ContractDefinition {
}
