package jclient;

public class Message {
}
