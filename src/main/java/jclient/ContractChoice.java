package jclient;

public class ContractChoice {
}
