/*
 * Stand-in for the AndroidX ContentInfoCompat's implementation over the platform ContentInfo.
 */
package L;

import android.content.ClipData;

public final class ContentInfoImpl {
    public final android.view.ContentInfo info;

    public ContentInfoImpl(android.view.ContentInfo info) {
        this.info = info;
    }

    public int getSource() {
        return info.getSource();
    }

    public ClipData getClip() {
        return info.getClip();
    }

    public int getFlags() {
        return info.getFlags();
    }
}
