package jfix;

//SHELL
public class ContractRequest {
}
