package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * Stand-in for the material dialog library's builder (the served package needs Android support
 * libraries that no reachable registry serves). Written from this app's calls; it builds and shows
 * a platform AlertDialog with the given title, content, button texts and colours.
 */
public class k {
    final Context context;
    CharSequence title;
    CharSequence content;
    CharSequence positiveText;
    CharSequence negativeText;
    int titleColor;
    int positiveColor;
    int negativeColor;
    l callback;

    public k(Context context) {
        this.context = context;
    }

    /** Title colour, a colour resource. */
    public k b(int colorRes) {
        titleColor = colorRes;
        return this;
    }

    /** Title. */
    public k a(CharSequence title) {
        this.title = title;
        return this;
    }

    /** Content. */
    public k b(CharSequence content) {
        this.content = content;
        return this;
    }

    /** Positive button colour, a colour resource. */
    public k d(int colorRes) {
        positiveColor = colorRes;
        return this;
    }

    /** Negative button colour, a colour resource. */
    public k f(int colorRes) {
        negativeColor = colorRes;
        return this;
    }

    /** Positive button text. */
    public k c(CharSequence text) {
        positiveText = text;
        return this;
    }

    /** Negative button text. */
    public k d(CharSequence text) {
        negativeText = text;
        return this;
    }

    /** Button callback. */
    public k a(l callback) {
        this.callback = callback;
        return this;
    }

    /** Builds and shows the dialog. */
    public f f() {
        final f dialog = new f(context);
        SpannableString coloredTitle = new SpannableString(title == null ? "" : title);
        if (titleColor != 0) {
            coloredTitle.setSpan(new ForegroundColorSpan(context.getResources().getColor(titleColor)), 0, coloredTitle.length(), 0);
        }
        dialog.setTitle(coloredTitle);
        dialog.setMessage(content);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (callback == null) {
                    return;
                }
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    callback.a(dialog);
                } else {
                    callback.b(dialog);
                }
            }
        };
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, listener);
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, listener);
        }
        dialog.show();
        if (positiveColor != 0 && positiveText != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(positiveColor));
        }
        if (negativeColor != 0 && negativeText != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(negativeColor));
        }
        return dialog;
    }
}
