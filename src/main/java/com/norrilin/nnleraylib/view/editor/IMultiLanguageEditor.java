package com.norrilin.nnleraylib.view.editor;

/**
 * 多语言支持控件，负责原始文本与当前语言文本之间的转换，
 * 并在全局语言设定变化时及时刷新
 */
public interface IMultiLanguageEditor {
    /**
     * 获取文本的全局语言类型
     *
     * @return 语言类型
     */
    int getLanguage();

    /**
     * 设置文本的全局语言类型
     *
     * @param type 语言类型
     */
    void setLanguage(int type);

    /**
     * 替换文本。在TextView中多语言化
     *
     * @param text 替换的文本
     */
    void setText(String text);

    /**
     * 替换 EditText中的文本提示。在EditView中多语言化
     *
     * @param hint 替换的文本
     */
    void setHint(String hint);

    /**
     * 获取原始文本，即不做转换的文本
     *
     * @return 文本
     */
    String getOriginText();


    /**
     * 获取原始文字提示，即不做转换的文本
     *
     * @return 文本
     */
    String getOriginHint();


    /**
     * 语言的类型发生变化，需要通知View，在这个方法里及时刷新界面
     */
    void notifyLanguageChanged();
}
