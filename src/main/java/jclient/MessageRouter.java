package jclient;

public class MessageRouter {
}
