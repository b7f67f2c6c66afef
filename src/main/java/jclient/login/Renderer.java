package jclient.login;

public class Renderer {
}
