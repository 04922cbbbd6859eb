package unnamed;

import java.util.regex.Pattern;

/** A compiled regular expression (kotlin's Regex), built from the pattern text and java.util.regex flags. */
public final class PatternHolder {
    public final Pattern pattern;

    public PatternHolder(String regex, int flags) {
        this.pattern = Pattern.compile(regex, flags);
    }
}
