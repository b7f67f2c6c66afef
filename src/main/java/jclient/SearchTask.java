package jclient;

public class SearchTask {
}
