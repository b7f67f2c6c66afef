package jclient;

public class ScaledIcon {
}
