package com.norrilin.nnleraylib.view.editor;

import android.text.SpannableString;

/**
 * 语言支持接口，实现该接口的类需要实现根据 当前语言及文本，获取对应的语言文本
 */
public interface ILanguageSupport {

    /**
     * 根据当前语言，获取当前需要显示的文本
     *
     * @param str 要被输出的文本
     */
    SpannableString getLanguageStyleText(String str);
}
