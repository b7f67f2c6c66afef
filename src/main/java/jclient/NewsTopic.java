package jclient;

public class NewsTopic {
}
