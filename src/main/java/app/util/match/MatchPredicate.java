/*
 * Tests a value against the stored pattern string, and mode picks the kind of test. Mode 0
 * compares an AdSetItem's orientation with the pattern. Mode 1 compares an IOCase's name. Any
 * other mode runs a case-sensitive wildcard match. The and, negate and or overrides delegate to
 * the Predicate defaults for every mode.
 */
package app.util.match;

import com.cylenia.vpn.network.response.AdSetItem;


import java.util.function.Predicate;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOCase;

public final class MatchPredicate implements Predicate {
    // Selects which check test() performs
    public final int mode;
    public final String pattern;

    public MatchPredicate(String value, int mode) {
        this.mode = mode;
        this.pattern = value;
    }

    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        switch (this.mode) {
            case 0:
                return Predicate.super.and(predicate);
            case 1:
                return Predicate.super.and(predicate);
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        switch (this.mode) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        switch (this.mode) {
            case 0:
                return Predicate.super.or(predicate);
            case 1:
                return Predicate.super.or(predicate);
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.mode) {
            // equals is called on the pattern, so a null orientation just yields false, while a
            // null pattern throws.
            case 0:
                // Items of the wanted orientation.
                return this.pattern.equals(((AdSetItem) obj).orientation);
            case 1:
                return ((IOCase) obj).getName().equals(this.pattern);
            default:
                // The roles are swapped: the stored pattern is the file name and the tested object
                // is the wildcard. So new MatchPredicate("a.txt", 2) accepts "*.txt" and rejects
                // "*.log", and "A.TXT" fails because case counts.
                String wildcard = (String) obj;
                String fileName = this.pattern;
                return FilenameUtils.wildcardMatch(fileName, wildcard, IOCase.SENSITIVE);
        }
    }
}
