package jfix;

//SHELL
public class ContractEntry {
}
