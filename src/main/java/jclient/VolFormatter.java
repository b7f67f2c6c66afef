package jclient;

public class VolFormatter {
}
