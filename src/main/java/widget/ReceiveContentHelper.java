/*
 * Inserts pasted or dropped clip content into a TextView's editable text, and passes content from
 * an input method back unhandled. The first non-null item replaces the current selection; each
 * later item follows a newline at the cursor. Returning null tells the caller that the whole
 * payload was consumed.
 */
package widget;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;

public final class ReceiveContentHelper {
    public static ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload) {
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        // content from an input method is passed back unhandled
        if (payload.mCompat.getSource() == ContentInfo.SOURCE_INPUT_METHOD) {
            return payload;
        }
        ContentInfoCompat.Compat impl = payload.mCompat;
        ClipData clip = impl.getClip();
        int flags = impl.getFlags();
        // The view must be a TextView whose text is Editable; otherwise these casts throw
        // ClassCastException.
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean didFirst = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item item = clip.getItemAt(i);
            CharSequence itemText;
            // With FLAG_CONVERT_TO_PLAIN_TEXT set, spans are dropped by turning any Spanned result
            // into a plain String; otherwise styling is kept.
            if ((flags & ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT) != 0) {
                itemText = item.coerceToText(context);
                if (itemText instanceof Spanned) {
                    itemText = itemText.toString();
                }
            } else {
                itemText = item.coerceToStyledText(context);
            }
            if (itemText != null) {
                if (!didFirst) {
                    int start = Selection.getSelectionStart(editable);
                    int end = Selection.getSelectionEnd(editable);
                    // Start and end may be reversed, or -1 when there is no selection. Ordering
                    // them and clamping at 0 gives a valid range: start 7 and end 3 replace 3..7,
                    // and -1,-1 insert at 0.
                    int min = Math.max(0, Math.min(start, end));
                    int max = Math.max(0, Math.max(start, end));
                    // With the cursor at max, the replace moves it to the end of the inserted
                    // text, so later items land after the first.
                    Selection.setSelection(editable, max);
                    editable.replace(min, max, itemText);
                    didFirst = true;
                } else {
                    // Each insert at the cursor point pushes the cursor forward, so the items keep
                    // their clip order, separated by newlines.
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), itemText);
                }
            }
        }
        return null;
    }
}
