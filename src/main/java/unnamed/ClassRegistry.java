package unnamed;

/**
 * Answers contains per model class; provide returns an e02 for it.
 */
public interface ClassRegistry {

    boolean contains(Class modelClass);

    e02 provide(Class modelClass);
}
