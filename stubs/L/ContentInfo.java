/*
 * Stand-in for the AndroidX ContentInfoCompat: a payload of received content.
 */
package L;

public final class ContentInfo {
    public final ContentInfoImpl impl;

    public ContentInfo(android.view.ContentInfo info) {
        this.impl = new ContentInfoImpl(info);
    }

    @Override
    public String toString() {
        return "ContentInfoCompat{" + impl.info + "}";
    }
}
