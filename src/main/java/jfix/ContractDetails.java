package jfix;

//SHELL
public class ContractDetails {
}
