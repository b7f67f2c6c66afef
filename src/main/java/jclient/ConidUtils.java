package jclient;

public class ConidUtils {
}
