/*
 * Four contribution categories, one of which is ALL.
 */
package unnamed;

public enum ContributionSource {
    ALL,
    CODE,
    ISSUES,
    PATREON
}
