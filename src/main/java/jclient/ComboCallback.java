package jclient;

public class ComboCallback {
}
