/*
 * Pairs a URL string with an optional ph2 style, with value equality over both fields.
 */
package unnamed;

public final class UrlLinkAnnotation extends y11 {
    public final String url;
    public final ph2 style;

    public UrlLinkAnnotation(String url, ph2 style) {
        this.url = url;
        this.style = style;
    }

    @Override
    public final ph2 a() {
        return this.style;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UrlLinkAnnotation) {
                UrlLinkAnnotation other = (UrlLinkAnnotation) obj;
                // url is dereferenced here and in hashCode, so it must not be null; style may be
                // null, and a null style hashes as 0.
                if (this.url.equals(other.url) && zt0.x(this.style, other.style)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.url.hashCode() * 31;
        ph2 style = this.style;
        // For example, a url hash of 7 with a null style gives (7 * 31 + 0) * 31 = 6727.
        return (result + (style != null ? style.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        // Only the url appears in the text; style is left out.
        return w4.j("LinkAnnotation.Url(url=", this.url, ")");
    }
}
