package unnamed;

/** A screen of the main navigation that an intent's route may open. */
public final class Candidate {
    public final String route;

    public Candidate(String route) {
        this.route = route;
    }
}
