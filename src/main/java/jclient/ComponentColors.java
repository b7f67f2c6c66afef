package jclient;

public class ComponentColors {
}
