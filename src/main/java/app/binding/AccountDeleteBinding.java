/*
 * Gives typed access to the views of the account-deletion layout, so callers use fields instead of
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds each required child by id and wraps the title child in its own TitleBinding. It returns
 * one holder whose fields never change, or throws a NullPointerException naming the first id it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.ui.views.YYButton;
import com.garlavio.ui.views.YYLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding for R.layout.activity_account_delete
 */
@SuppressWarnings("ALL")
public final class AccountDeleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final YYButton cancel;

  @NonNull
  public final YYLinearLayout deleteAccount;

  @NonNull
  public final EditText emailText;

  @NonNull
  public final RecyclerView list;

  /**
   * Holds a nested binding rather than a view, so the title child's own views are reached through
   * this object instead of through this class.
   */
  @NonNull
  public final TitleBinding title;

  public AccountDeleteBinding(@NonNull ConstraintLayout rootView, @NonNull YYButton cancel,
      @NonNull YYLinearLayout deleteAccount, @NonNull EditText emailText,
      @NonNull RecyclerView list, @NonNull TitleBinding title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.deleteAccount = deleteAccount;
    this.emailText = emailText;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to resolve the root's layout_* attributes
    // against, so they are dropped; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout parameters and the view is
    // added separately below; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_account_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id holding the first missing
    // view. For example, if cancel is found but delete_account is not, the error names
    // delete_account and the later ids are never checked.
    missingId: {
      id = R.id.cancel;
      YYButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete_account;
      YYLinearLayout deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.email_text;
      EditText emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is bound only after it has been found, so a missing title ends the block
      // before TitleBinding.bind is ever called.
      TitleBinding binding_title = TitleBinding.bind(title);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-id error.
      return new AccountDeleteBinding((ConstraintLayout) rootView, cancel, deleteAccount, emailText,
          list, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
