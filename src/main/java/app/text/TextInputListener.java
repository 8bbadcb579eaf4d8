/*
 * Callback contract for each text edit and for finished text input.
 */
package app.text;

public interface TextInputListener {

    void onTextChanged(CharSequence s, int start, int before, int count);

    void onInputCompleted(CharSequence s);

}
