package jclient;

public class ClientHelper {
}
