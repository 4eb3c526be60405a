/*
 * Wraps text in a SpannableString when constructed. highlight() colours the first occurrence of
 * part, and build() returns that same spannable, not a copy. highlight() must run for any colour
 * to appear, and each further call adds another span over the same range.
 */
package io.dcloud.jiemajia1.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds text with one part, its first occurrence, in a colour resource.
 */
public class ColorTextBuilder {
    private final Context context;
    private final String text;
    private final String part;
    private final int colorRes;
    private final SpannableString result;

    public ColorTextBuilder(Context context, String text, String part, int colorRes) {
        this.context = context;
        this.text = text;
        this.part = part;
        this.colorRes = colorRes;
        this.result = new SpannableString(text);
    }

    public ColorTextBuilder highlight() {
        // indexOf returns -1 when part does not occur, and the text is then returned uncoloured.
        int start = text.indexOf(part);
        if (start >= 0) {
            // Example: for text 日利率0.46% and part 0.46, start is 3 and the end is 3 + 4 = 7, so
            // only 0.46 is coloured, as HomePageTest checks.
            result.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorRes)), start,
                    start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public CharSequence build() {
        return result;
    }
}
