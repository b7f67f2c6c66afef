package jclient;

public class ValueCell {
}
