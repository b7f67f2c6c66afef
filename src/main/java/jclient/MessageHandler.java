package jclient;

public interface MessageHandler {
}
