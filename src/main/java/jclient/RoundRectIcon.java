package jclient;

public class RoundRectIcon {
}
