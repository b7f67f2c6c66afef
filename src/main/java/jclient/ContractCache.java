package jclient;

public class ContractCache {
}
