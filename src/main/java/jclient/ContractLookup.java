package jclient;

public class ContractLookup {
}
