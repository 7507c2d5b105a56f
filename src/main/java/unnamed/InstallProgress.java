/*
 * Immutable value pairing a package id with one log line, with equality, hashing and a readable
 * form built from both fields.
 */
package unnamed;

public final class InstallProgress extends ProgressBase {
    public final String packageId;
    public final String logLine;

    public InstallProgress(String packageId, String logLine) {
        // Only packageId is checked; getClass() throws NullPointerException when it is null.
        packageId.getClass();
        this.packageId = packageId;
        this.logLine = logLine;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InstallProgress) {
                InstallProgress installProgress = (InstallProgress) obj;
                if (ProfileUtils.equalsNullSafe(this.packageId, installProgress.packageId) && this.logLine.equals(installProgress.logLine)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.packageId.hashCode();
        // Combines the fields as 31 * packageId.hashCode() + logLine.hashCode(), using the same
        // two fields that equals compares.
        return this.logLine.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return HashStrings.concat("Progress(packageId=", this.packageId, ", logLine=", this.logLine, ")");
    }
}
