/*
 * Value object for one forwarded port: its number, its service name and whether it is reachable
 * over the web, with the protocol fixed. Equality and hash cover all four fields, and the service
 * name is compared null-safely.
 */
package unnamed;

public final class ListeningPortInfo {
    public final int port;
    public final String protocol;
    public final String serviceName;
    public final boolean webAccessible;

    public ListeningPortInfo(int port, String serviceName, boolean webAccessible, int flags) {
        this.port = port;
        // The protocol is always "TCP" whatever is passed, so two instances can differ only in
        // port, serviceName or webAccessible.
        this.protocol = "TCP";
        this.serviceName = serviceName;
        this.webAccessible = webAccessible;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ListeningPortInfo) && this.port == ((ListeningPortInfo) obj).port && this.protocol.equals(((ListeningPortInfo) obj).protocol) && java.util.Objects.equals(this.serviceName, ((ListeningPortInfo) obj).serviceName) && this.webAccessible == ((ListeningPortInfo) obj).webAccessible;
    }

    public final int hashCode() {
        return ((Integer.hashCode(this.port) * 31 + this.protocol.hashCode()) * 31 + java.util.Objects.hashCode(this.serviceName)) * 31 + Boolean.hashCode(this.webAccessible);
    }

    public final String toString() {
        // Prints under the label ListeningPortInfo, with processName always shown as null.
        return "ListeningPortInfo(port=" + this.port + ", protocol=" + this.protocol + ", serviceName=" + this.serviceName + ", isWebAccessible=" + this.webAccessible + ", processName=null)";
    }
}
