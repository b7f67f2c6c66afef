package jclient;

public class ContractContext {
}
