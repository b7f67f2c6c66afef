package jclient;

public class SimpleContractListener {
}
