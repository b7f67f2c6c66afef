package jclient;

public class ConnectionState {
}
