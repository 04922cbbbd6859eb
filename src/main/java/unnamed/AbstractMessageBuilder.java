package unnamed;

/**
 * Subclasses supply build and mergeFrom, both working on MessageLite messages.
 */
public abstract class AbstractMessageBuilder implements MessageLiteBuilder {
    public abstract MessageLite build();

    public abstract void mergeFrom(MessageLite message);
}
