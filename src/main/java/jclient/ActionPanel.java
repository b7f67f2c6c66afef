package jclient;

public class ActionPanel {
}
