package jclient;

public class ContractSubscription {
}
