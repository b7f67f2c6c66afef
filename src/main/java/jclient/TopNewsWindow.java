package jclient;

public class TopNewsWindow {
}
