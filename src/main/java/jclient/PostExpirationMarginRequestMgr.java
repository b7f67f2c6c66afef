package jclient;

public class PostExpirationMarginRequestMgr {
}
