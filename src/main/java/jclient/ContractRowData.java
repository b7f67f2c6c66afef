package jclient;

public class ContractRowData {
}
