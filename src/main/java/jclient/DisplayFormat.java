package jclient;

public class DisplayFormat {
}
