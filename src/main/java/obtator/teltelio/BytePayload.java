package obtator.teltelio;

// SKELETON
public class BytePayload {
}
