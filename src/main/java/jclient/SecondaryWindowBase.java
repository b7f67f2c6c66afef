package jclient;

public class SecondaryWindowBase {
}
