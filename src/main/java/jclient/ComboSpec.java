package jclient;

public class ComboSpec {
}
