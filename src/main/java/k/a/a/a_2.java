package k.a.a;

import com.github.stuxuhai.jpinyin.ChineseHelper;

import java.io.IOException;

/**
 * 简繁转换器（jpinyin词库）：a 简体转繁体，b 繁体转简体
 */
public class a_2 {
    public static a_2 a;

    public String a(String text) throws IOException {
        return ChineseHelper.convertToTraditionalChinese(text);
    }

    public String b(String text) throws IOException {
        return ChineseHelper.convertToSimplifiedChinese(text);
    }
}
