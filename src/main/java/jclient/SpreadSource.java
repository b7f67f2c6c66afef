package jclient;

public class SpreadSource {
}
