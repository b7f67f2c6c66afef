package jclient;

public class WintabUtils {
}
