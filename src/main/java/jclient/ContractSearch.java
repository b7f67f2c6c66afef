package jclient;

public class ContractSearch {
}
