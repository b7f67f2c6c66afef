package jclient;

public class BlankIcon {
}
