package jclient;

public class AppFrame {
}
