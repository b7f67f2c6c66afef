package jclient;

public class PopupRegistry {
}
