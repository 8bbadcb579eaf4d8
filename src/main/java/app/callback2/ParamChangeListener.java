/*
 * Receives per-position edits: a switch toggle, a value reset, a name change and a title change.
 */
package app.callback2;

public interface ParamChangeListener {
   void onSwitchChanged(int position);

   void onValueReset(int position);

   void onNameChanged(int position, String name);

   void onTitleChanged(int position, String title);
}
