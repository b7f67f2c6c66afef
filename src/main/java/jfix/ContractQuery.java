package jfix;

//SHELL
public class ContractQuery {
}
