package jclient;

public class EventProcessor {
}
