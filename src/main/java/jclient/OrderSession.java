package jclient;

public class OrderSession {
}
