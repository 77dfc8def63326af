package k.a.a;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import java.io.IOException;

/**
 * 汉字转拼音（jpinyin词库）：a 全拼（不带声调），b 拼音首字母
 */
public class a_2 {
    public static a_2 a;

    public String a(String text) throws IOException {
        try {
            return PinyinHelper.convertToPinyinString(text, "", PinyinFormat.WITHOUT_TONE);
        } catch (PinyinException e) {
            throw new IOException(e);
        }
    }

    public String b(String text) throws IOException {
        try {
            return PinyinHelper.getShortPinyin(text);
        } catch (PinyinException e) {
            throw new IOException(e);
        }
    }
}
