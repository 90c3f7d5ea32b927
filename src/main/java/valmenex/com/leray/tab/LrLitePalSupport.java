/*
 * Empty LitePalSupport subclass; IndexAllTab gets its save and query support through it.
 */
package valmenex.com.leray.tab;

import org.litepal.crud.LitePalSupport;

public class LrLitePalSupport extends LitePalSupport {
}
