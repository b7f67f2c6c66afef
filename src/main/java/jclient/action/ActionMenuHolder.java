package jclient.action;

public class ActionMenuHolder {
}
