// Stand-in for TSnackbar's resource class (com.androidadvance.topsnackbar.R): only the id the
// code looks up; TSnackbar gives its text view this id.
package com.androidadvance.topsnackbar;

public final class R {
    public static final class id {
        public static final int snackbar_text = 0x7e0a0001;
    }
}
