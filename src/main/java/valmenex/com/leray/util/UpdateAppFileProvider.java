/*
 * Subclasses the support library FileProvider unchanged, giving a distinct class name to register
 * as a content provider.
 */
package valmenex.com.leray.util;

import android.support.v4.content.FileProvider;

public class UpdateAppFileProvider extends FileProvider {
}
