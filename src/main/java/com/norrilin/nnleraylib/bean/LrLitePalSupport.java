/*
 * Empty LitePalSupport subclass that LyBaseBean and its beans inherit for LitePal storage.
 */
package com.norrilin.nnleraylib.bean;

import org.litepal.crud.LitePalSupport;

public class LrLitePalSupport extends LitePalSupport {
}
