// Stand-in for JChineseConvertor (taobe.tec.jcc.JChineseConvertor): simplified/traditional
// Chinese conversion, handed on to opencc4j's ZhConverterUtil.
package taobe.tec.jcc;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

import java.io.IOException;

public class JChineseConvertor {
    private static JChineseConvertor sInstance;

    private JChineseConvertor() {
    }

    /**
     * The shared converter. Declares IOException as the callers expect of a converter that
     * loads its tables; opencc4j loads its own.
     */
    public static synchronized JChineseConvertor getInstance() throws IOException {
        // This stub never throws the declared IOException, unlike the library, whose getInstance
        // reads conversion tables.
        if (sInstance == null) {
            sInstance = new JChineseConvertor();
        }
        return sInstance;
    }

    /** Simplified to traditional. */
    public String s2t(String text) {
        return ZhConverterUtil.toTraditional(text);
    }

    /** Traditional to simplified. */
    public String t2s(String text) {
        return ZhConverterUtil.toSimple(text);
    }
}
