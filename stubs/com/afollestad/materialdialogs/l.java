package com.afollestad.materialdialogs;

/**
 * Stand-in for the material dialog library's button callback: a on the positive button, b on the
 * negative one. Both do nothing unless overridden.
 */
public abstract class l {
    public void a(f dialog) {
    }

    public void b(f dialog) {
    }
}
