package jclient;

public class SizedIcon {
}
