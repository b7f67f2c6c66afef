package jfix;

//SHELL
public class RoutingOptions {
}
