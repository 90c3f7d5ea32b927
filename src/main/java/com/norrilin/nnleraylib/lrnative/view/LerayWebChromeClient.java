/*
 * Declares an empty WebChromeClient subclass that keeps all the default behaviour.
 */
package com.norrilin.nnleraylib.lrnative.view;

import android.webkit.WebChromeClient;

public class LerayWebChromeClient extends WebChromeClient {
}
