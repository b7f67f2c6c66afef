package jclient;

public class SecDefHandler {
}
