package obtator.teltelio;

// SKELETON
public class DeferredInvocation {
}
