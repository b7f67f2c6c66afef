package jclient;

public class LayeredIcon {
}
