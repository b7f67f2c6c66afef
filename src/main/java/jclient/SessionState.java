package jclient;

public class SessionState {
}
