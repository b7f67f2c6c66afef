package jclient;

public class ContractTypes {
}
