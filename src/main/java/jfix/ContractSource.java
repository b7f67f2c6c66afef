package jfix;

//SHELL
public class ContractSource {
}
