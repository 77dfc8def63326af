/*
 * Wraps jpinyin's PinyinHelper for two conversions and turns its checked PinyinException into an
 * IOException, so callers handle a single exception type. toPinyin joins syllables with an empty
 * separator.
 */
package app.text.util;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import java.io.IOException;

/**
 * 汉字转拼音（jpinyin词库）：toPinyin 全拼（不带声调），toInitials 拼音首字母
 */
public class PinyinConverter {
    public static PinyinConverter instance;

    public String toPinyin(String text) throws IOException {
        try {
            return PinyinHelper.convertToPinyinString(text, "", PinyinFormat.WITHOUT_TONE);
        } catch (PinyinException e) {
            throw new IOException(e);
        }
    }

    public String toInitials(String text) throws IOException {
        try {
            return PinyinHelper.getShortPinyin(text);
        } catch (PinyinException e) {
            throw new IOException(e);
        }
    }
}
