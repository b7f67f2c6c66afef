package jclient;

public class PanelOwner {
}
