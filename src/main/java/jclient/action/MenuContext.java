package jclient.action;

public class MenuContext {
}
