package jclient;

public class ContractEntry {
}
