/*
 * InputFilter that rejects a whole insertion when any inserted char falls in the ranges
 * isEmojiChar tests; other input passes through unchanged.
 */
package com.solvivo.chaoshimerchants.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入框禁止输入表情：输入中含表情时整段不接受
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (isEmojiChar(source.charAt(i))) {
                // Returning "" drops the entire replacement text, not only the emoji, so a paste
                // with one emoji inserts nothing.
                return "";
            }
        }
        // null tells the framework to keep the source text as typed.
        return null;
    }

    /**
     * 代理对（U+10000 以上的表情）、杂项符号与装饰符号、变体选择符、零宽连接符
     */
    private static boolean isEmojiChar(char c) {
        // Every surrogate counts, so any character above U+FFFF is refused, emoji or not.
        return Character.isSurrogate(c)
                || (c >= 0x2300 && c <= 0x23FF)
                || (c >= 0x2600 && c <= 0x27BF)
                || (c >= 0x2B00 && c <= 0x2BFF)
                || c == 0x200D
                || c == 0xFE0F;
    }
}
