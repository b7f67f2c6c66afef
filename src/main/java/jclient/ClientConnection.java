package jclient;

public class ClientConnection {
}
