package jclient;

public class ToolbarStyler {
}
