package jclient;

public class ContractCallback {
}
