package jclient;

public class FontChangeListener {
}
