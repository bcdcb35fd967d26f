// Stand-in for the text mask watcher's MaskedTextChangedListener (not served): keeps an EditText's
// digits in the shape of a mask as the user types.
package com.textmask.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * In the mask, '9' stands for one digit and any other character is put in by itself between
 * digits: with "999 9999 9999", typing 13812345678 shows "138 1234 5678"; with "9999" at most four
 * digits stay. Other typed characters and digits beyond the mask are dropped.
 */
public class MaskedTextChangedListener implements TextWatcher {

    private final String mask;
    private final EditText field;
    private boolean formatting;

    public MaskedTextChangedListener(String mask, EditText field) {
        this.mask = mask;
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String formatted = format(s.toString());
        if (formatted.equals(s.toString())) {
            return;
        }
        formatting = true;
        s.replace(0, s.length(), formatted);
        field.setSelection(s.length());
        formatting = false;
    }

    private String format(String text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                digits.append(text.charAt(i));
            }
        }
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < digits.length(); i++) {
            char c = mask.charAt(i);
            out.append(c == '9' ? digits.charAt(next++) : c);
        }
        return out.toString();
    }
}
