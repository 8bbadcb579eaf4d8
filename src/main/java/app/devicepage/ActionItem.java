/*
 * Immutable value pairing a title with a no-argument callback, both checked non-null on
 * construction. Equality and hashing use both fields, so two items match only when their titles
 * are equal and their callbacks compare equal.
 */
package app.devicepage;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class ActionItem {
  public final Function0 onClick;
  public final String title;

  public ActionItem(String str, Function0 function0) {
    Intrinsics.checkNotNullParameter(str, "title");
    Intrinsics.checkNotNullParameter(function0, "onClick");
    this.title = str;
    this.onClick = function0;
  }

  public final Function0 getOnClick() {
    return this.onClick;
  }

  public final String getTitle() {
    return this.title;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ActionItem)) {
      return false;
    }
    ActionItem actionItem = (ActionItem) obj;
    return Intrinsics.areEqual(this.title, actionItem.title) && Intrinsics.areEqual(this.onClick, actionItem.onClick);
  }

  @Override
  public int hashCode() {
    // Combines the same two fields that equals compares, title first and then onClick, using the
    // usual 31 multiplier.
    return (this.title.hashCode() * 31) + this.onClick.hashCode();
  }

  @Override
  public String toString() {
    return "FKActionItem(title=" + this.title + ", onClick=" + this.onClick + ")";
  }
}
