package veldaren;

public interface TextCodec
{
}
