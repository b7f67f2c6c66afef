package jclient;

public class DockContent {
}
