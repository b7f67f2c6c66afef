package jclient;

public class ContextPanel {
}
