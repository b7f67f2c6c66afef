package jclient;

public class DelayedAction {
}
