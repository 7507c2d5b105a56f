/*
 * Wraps one Matcher result together with its input string, caching the group view built by a() and
 * stepping to the next match in c().
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class p61 {
    public o61 c;
    public final Matcher a;
    public final String b;

    public p61(Matcher a, String b) {
        this.a = a;
        this.b = b;
    }

    public final List a() {
        if (this.c == null) {
            this.c = new o61(this);
        }
        o61 groupValues = this.c;
        return groupValues;
    }

    public final at0 b() {
        Matcher matcher = this.a;
        return cn0.N(matcher.start(), matcher.end());
    }

    public final p61 c() {
        Matcher matcher = this.a;
        // An empty match adds 1 to the start so the search moves forward. At end 5 of a length-5
        // input this gives 6, and c() returns null.
        int nextStart = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        String input = this.b;
        if (nextStart > input.length()) {
            return null;
        }
        Matcher nextMatcher = matcher.pattern().matcher(input);
        return cn0.n(nextMatcher, nextStart, input);
    }
}
