package jclient.action;

public class ClientActionContext {
}
