package app.vision.com.zbb.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a password field to printable ASCII without spaces (letters, digits, symbols): anything
 * else typed or pasted is taken out again, and the cursor goes to the end.
 */
public class PasswordTextWatcher implements TextWatcher {

    private EditText editText;

    public PasswordTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String allowed = text.replaceAll("[^\\x21-\\x7E]", "");
        if (!allowed.equals(text)) {
            editText.setText(allowed);
            editText.setSelection(allowed.length());
        }
    }
}
