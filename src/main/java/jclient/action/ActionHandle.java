package jclient.action;

public class ActionHandle<T> {
}
