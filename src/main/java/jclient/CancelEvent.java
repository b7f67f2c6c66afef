package jclient;

public class CancelEvent {
}
