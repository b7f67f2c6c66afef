package jclient;

public class TraderMain {
}
