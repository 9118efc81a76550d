package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * Stand-in for the material dialog library's dialog, its builder and its button callback (the served
 * package needs Android support libraries that no reachable registry serves). Written from this
 * app's calls; the builder builds and shows a platform AlertDialog with the given title, content,
 * button texts and colours.
 */
public class MaterialDialog extends AlertDialog {
    MaterialDialog(Context context) {
        super(context);
    }

    /**
     * Button callback: onPositive on the positive button, onNegative on the negative one. Both do
     * nothing unless overridden.
     */
    public abstract static class ButtonCallback {
        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }
    }

    public static class Builder {
        final Context context;
        CharSequence title;
        CharSequence content;
        CharSequence positiveText;
        CharSequence negativeText;
        int titleColor;
        int positiveColor;
        int negativeColor;
        ButtonCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        /** Title colour, a colour resource. */
        public Builder titleColorRes(int colorRes) {
            titleColor = colorRes;
            return this;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        /** Positive button colour, a colour resource. */
        public Builder positiveColorRes(int colorRes) {
            positiveColor = colorRes;
            return this;
        }

        /** Negative button colour, a colour resource. */
        public Builder negativeColorRes(int colorRes) {
            negativeColor = colorRes;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        /** Builds and shows the dialog. */
        public MaterialDialog show() {
            final MaterialDialog dialog = new MaterialDialog(context);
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
                        callback.onPositive(dialog);
                    } else {
                        callback.onNegative(dialog);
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
}
