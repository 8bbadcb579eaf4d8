package invite;

import android.app.AlertDialog;
import android.content.Context;

import com.garlavio.doriff.R;

/**
 * Confirmation shown once an invitation code has been verified.
 */
public final class InvitationVerifiedDialog extends AlertDialog {
    public InvitationVerifiedDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.invitation_code_verified));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> dialog.dismiss());
    }
}
