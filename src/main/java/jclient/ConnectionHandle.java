package jclient;

public class ConnectionHandle {
}
