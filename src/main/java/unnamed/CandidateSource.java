/*
 * A Candidate whose subclasses supply a Resolution through resolve.
 */
package unnamed;

public abstract class CandidateSource implements Candidate
{
    public abstract Resolution resolve();
}
