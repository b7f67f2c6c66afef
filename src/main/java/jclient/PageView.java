package jclient;

public class PageView {
}
