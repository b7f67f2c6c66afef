package jclient;

public class RecordEvent {
}
