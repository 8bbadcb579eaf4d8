/*
 * Positive action for BindPhoneFragment's confirmation prompt: a click runs the fragment's
 * bindPhone through its static accessor, whatever dialog is passed in.
 */
package app.inject;

import ui2.ConfirmDialog;

public final class DialogConfirmListener implements ConfirmDialog.DialogActionListener {
    public final BindPhoneFragment fragment;

    public DialogConfirmListener(BindPhoneFragment bindPhoneFragment) {
        this.fragment = bindPhoneFragment;
    }

    @Override
    public void onClick(ConfirmDialog dialog) {
        BindPhoneFragment.access$bindPhone(this.fragment);
    }
}
