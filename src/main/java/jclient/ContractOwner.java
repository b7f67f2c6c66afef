package jclient;

public interface ContractOwner {
}
