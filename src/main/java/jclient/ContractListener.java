package jclient;

public interface ContractListener {
}
