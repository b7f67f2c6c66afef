package jclient;

public class PageKey {
}
