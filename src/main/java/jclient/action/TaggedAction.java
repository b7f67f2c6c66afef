package jclient.action;

public class TaggedAction {
}
