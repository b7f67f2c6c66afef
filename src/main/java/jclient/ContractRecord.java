package jclient;

public class ContractRecord {
}
