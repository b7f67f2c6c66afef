package jclient;

public class ContractRequestHandler {
}
