package jclient;

public class ComboSource {
}
