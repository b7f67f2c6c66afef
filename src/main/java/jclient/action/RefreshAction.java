package jclient.action;

public class RefreshAction {
}
