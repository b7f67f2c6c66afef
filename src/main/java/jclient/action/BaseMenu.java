package jclient.action;

public class BaseMenu {
}
