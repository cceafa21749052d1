/*
 * Stand-in for the AndroidX ContentInfoCompat: a payload of received content, over the platform
 * ContentInfo.
 */
package androidx.core.view;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoCompat {
    public final Compat mCompat;

    public ContentInfoCompat(ContentInfo info) {
        this.mCompat = new Compat(info);
    }

    @Override
    public String toString() {
        return "ContentInfoCompat{" + mCompat.info + "}";
    }

    /**
     * AndroidX's ContentInfoCompat has getSource, getClip and getFlags itself; here only Compat
     * does.
     */
    public static final class Compat {
        public final ContentInfo info;

        public Compat(ContentInfo info) {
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
}
