package jclient;

public class TabSpec {
}
