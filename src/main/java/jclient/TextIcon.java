package jclient;

public class TextIcon {
}
