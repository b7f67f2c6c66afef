package jclient;

public class ContractItem {
}
