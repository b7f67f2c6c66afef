package jclient;

public class IcsLegFinder {
}
