package jclient.action;

public class ClientAction {
}
