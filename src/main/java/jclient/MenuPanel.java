package jclient;

public class MenuPanel {
}
