package jclient;

public class ActivationVisitor {
}
