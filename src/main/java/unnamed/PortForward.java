/*
 * Value object for one forwarded port: its number, its service name and whether it is reachable
 * over the web, with the protocol fixed. Equality and hash cover all four fields, and the service
 * name is compared null-safely.
 */
package unnamed;

public final class PortForward {
    public final int port;
    public final String protocol;
    public final String serviceName;
    public final boolean webAccessible;

    public PortForward(int port, String serviceName, boolean webAccessible, int flags) {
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
        return (obj instanceof PortForward) && this.port == ((PortForward) obj).port && this.protocol.equals(((PortForward) obj).protocol) && PrefKey.equalsNullSafe(this.serviceName, ((PortForward) obj).serviceName) && this.webAccessible == ((PortForward) obj).webAccessible;
    }

    public final int hashCode() {
        return ScriptFormatter.hashBoolean(Strings.hashString(Strings.hashString(Integer.hashCode(this.port) * 31, 31, this.protocol), 31, this.serviceName), 31, this.webAccessible);
    }

    public final String toString() {
        // Prints under the label ListeningPortInfo, with processName always shown as null.
        return "ListeningPortInfo(port=" + this.port + ", protocol=" + this.protocol + ", serviceName=" + this.serviceName + ", isWebAccessible=" + this.webAccessible + ", processName=null)";
    }
}
