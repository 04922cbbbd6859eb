package unnamed;

public final class Candidate {
}
