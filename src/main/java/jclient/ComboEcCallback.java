package jclient;

public class ComboEcCallback {
}
