package jclient;

public class ComboContext {
}
