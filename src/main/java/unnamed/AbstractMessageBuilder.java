package unnamed;

/**
 * Subclasses supply build and mergeFrom, both working on de1 messages.
 */
public abstract class AbstractMessageBuilder implements ce1 {
    public abstract de1 build();

    public abstract void mergeFrom(de1 message);
}
