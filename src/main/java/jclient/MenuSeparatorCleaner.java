package jclient;

public class MenuSeparatorCleaner {
}
