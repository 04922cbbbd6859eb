package unnamed;

/**
 * Answers contains per model class; provide returns a MessageInfo for it.
 */
public interface ClassRegistry {

    boolean contains(Class modelClass);

    MessageInfo provide(Class modelClass);
}
