package jclient;

public class Conids {
}
