package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the material dialog library's dialog: a platform AlertDialog that k builds.
 */
public class f extends AlertDialog {
    f(Context context) {
        super(context);
    }
}
