package jclient;

public class ContractUtils {
}
