/*
 * Builds a settings panel at the end edge for one DED260JaltaRexInfo entry, whose buttons hand the
 * dialog back to callbacks given at construction. The constructor sets up the window as a
 * 300dp-wide, full-height panel with no title, then sets the content and titles the mixer, eq and
 * tone rows. It then appends tagged icon buttons to settingsLayout in this order: reset, sort,
 * edit, save, favorite. Which of reset and sort appear depends on mode. Each click handler invokes
 * its callback with this dialog, then records the click with SensorsDataAutoTrackHelper.
 */
package jaltarex.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.binding.JaltaRexMoreSettingsBinding;
import app.config.NavBarHelper;
import app.jaltarex.JaltaRexCollections;
import app.ext.DimensionUtilsKt;
import com.garlavio.ded260.data.DED260JaltaRexInfo;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import kotlin.jvm.functions.Function1;
import androidx.core.view.ViewGroupKt;

import java.util.Iterator;
import java.util.Objects;

public final class JaltaRexSettingsDialog extends Dialog {
  /**
   * Selects the icon row. Mode 1 gives edit, save, favorite. Mode 2 gives reset, sort, edit, save,
   * favorite. Any other value gives reset, edit, save, favorite.
   */
  public final int mode;
  public final DED260JaltaRexInfo jaltaRex;
  public JaltaRexMoreSettingsBinding binding;

  public JaltaRexSettingsDialog(Context context, int mode, DED260JaltaRexInfo jaltaRex, Function1 whenOnMixer, Function1 whenOnEq,
      Function1 whenOnTone, Function1 whenOnReset, Function1 whenOnSort, Function1 whenOnSave, Function1 whenOnEdit, Function1 whenOnFavorite) {
    super(context, R.style.RightInDialog);
    this.mode = mode;
    this.jaltaRex = jaltaRex;
    // Inflated without a parent; it becomes the dialog content only at setContentView below.
    binding = JaltaRexMoreSettingsBinding.inflate(LayoutInflater.from(context), null, false);

    Window window = getWindow();
    if (window != null) {
      // Must run before setContentView, because Android rejects feature requests once content has
      // been added.
      window.requestFeature(Window.FEATURE_NO_TITLE);
    }
    if (window != null) {
      View decorView = window.getDecorView();
      if (decorView != null) {
        decorView.setPadding(0, 0, 0, 0);
      }
    }
    // Attributes are read, edited and written back as one object, so the width, height and gravity
    // take effect together at setAttributes.
    WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
    if (params != null) {
      params.width = DimensionUtilsKt.dpToPx(300);
    }
    if (params != null) {
      params.height = WindowManager.LayoutParams.MATCH_PARENT;
    }
    if (params != null) {
      params.gravity = Gravity.END;
    }
    if (window != null) {
      window.setAttributes(params);
    }
    // On API 30 and above, NavBarHelper sets a non-light navigation bar. Older versions look up
    // the window again and add the fullscreen flag.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      NavBarHelper.INSTANCE.setLightNavigation(Objects.requireNonNull(window), false);
    } else {
      Window currentWindow = getWindow();
      if (currentWindow != null) {
        currentWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      }
    }

    setContentView(binding.getRoot());
    binding.close.setOnClickListener(this::onCancelClicked);
    binding.mixerLayout.title.setText(context.getString(R.string.mixer));
    // Each row listener captures its own callback, so the handlers stay stateless apart from this
    // dialog.
    binding.mixerLayout.getRoot().setOnClickListener(view -> onMixerClicked(whenOnMixer, view));
    binding.eqLayout.title.setText(context.getString(R.string.eq));
    binding.eqLayout.getRoot().setOnClickListener(view -> onEqClicked(whenOnEq, view));
    binding.toneLayout.title.setText(context.getString(R.string.voice));
    binding.toneLayout.getRoot().setOnClickListener(view -> onToneClicked(whenOnTone, view));
    // Reset is added for every mode except 1, and always ahead of the remaining icons.
    if (mode != 1) {
      ImageView resetView = new ImageView(context);
      resetView.setTag("reset");
      LinearLayout.LayoutParams resetParams =
          new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // Every appended icon gets a 12dp end margin, so they line up in settingsLayout in the order
      // added.
      resetParams.setMarginEnd(DimensionUtilsKt.dpToPx(12));
      binding.settingsLayout.addView(resetView, resetParams);
      resetView.setImageResource(R.drawable.ic_reset);
      resetView.setOnClickListener(view -> onResetClicked(whenOnReset, view));
    }
    // Sort is added only in mode 2, between reset and edit.
    if (mode == 2) {
      ImageView sortView = new ImageView(context);
      sortView.setTag("sort");
      LinearLayout.LayoutParams sortParams =
          new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      sortParams.setMarginEnd(DimensionUtilsKt.dpToPx(12));
      binding.settingsLayout.addView(sortView, sortParams);
      sortView.setImageResource(R.drawable.ic_sort);
      sortView.setOnClickListener(view -> onSortClicked(whenOnSort, view));
    }
    ImageView editView = new ImageView(context);
    editView.setTag("edit");
    LinearLayout.LayoutParams editParams =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    editParams.setMarginEnd(DimensionUtilsKt.dpToPx(12));
    binding.settingsLayout.addView(editView, editParams);
    editView.setImageResource(R.drawable.ic_edit4);
    editView.setOnClickListener(view -> onEditClicked(whenOnEdit, view));

    ImageView saveView = new ImageView(context);
    saveView.setTag("save");
    LinearLayout.LayoutParams saveParams =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    saveParams.setMarginEnd(DimensionUtilsKt.dpToPx(12));
    binding.settingsLayout.addView(saveView, saveParams);
    saveView.setImageResource(R.drawable.ic_save_setting);
    saveView.setOnClickListener(view -> onSaveClicked(whenOnSave, view));

    ImageView favoriteView = new ImageView(context);
    favoriteView.setTag("favorite");
    LinearLayout.LayoutParams favoriteParams =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    favoriteParams.setMarginEnd(DimensionUtilsKt.dpToPx(12));
    binding.settingsLayout.addView(favoriteView, favoriteParams);
    // The starting icon reflects JaltaRexCollections.isCollected for this entry at construction
    // time.
    favoriteView.setImageResource(JaltaRexCollections.INSTANCE.isCollected(jaltaRex) ? R.drawable.ic_favorite_sel : R.drawable.ic_favorite_nor);
    favoriteView.setOnClickListener(view -> onFavoriteClicked(whenOnFavorite, view));

    // setFavorite returns early while the dialog is not showing, so the icon chosen above is
    // what the constructor leaves in place.
    setFavorite(JaltaRexCollections.INSTANCE.isCollected(jaltaRex));
  }

  /**
   * Uses cancel rather than dismiss, so any cancel listener on the dialog runs before it closes.
   */
  private void onCancelClicked(View view) {
    cancel();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * This handler and the ones below invoke their callback with this dialog, which lets the
   * callback call setFavorite or close the dialog, and only then record the click.
   */
  private void onMixerClicked(Function1 whenOnMixer, View view) {
    whenOnMixer.invoke(this);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  private void onEqClicked(Function1 whenOnEq, View view) {
    whenOnEq.invoke(this);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  private void onToneClicked(Function1 whenOnTone, View view) {
    whenOnTone.invoke(this);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  private void onResetClicked(Function1 whenOnReset, View view) {
    whenOnReset.invoke(this);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  private void onSortClicked(Function1 whenOnSort, View view) {
    whenOnSort.invoke(this);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  private void onSaveClicked(Function1 whenOnSave, View view) {
    whenOnSave.invoke(this);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  private void onEditClicked(Function1 whenOnEdit, View view) {
    whenOnEdit.invoke(this);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  private void onFavoriteClicked(Function1 whenOnFavorite, View view) {
    whenOnFavorite.invoke(this);
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * Does nothing unless the dialog is showing. It walks settingsLayout's children and swaps the
   * image of the first ImageView tagged "favorite", then stops. For example, setFavorite(true) on
   * a showing dialog switches that icon to ic_favorite_sel. If no child carries the tag, nothing
   * changes.
   */
  public final void setFavorite(boolean isFavorite) {
    if (!isShowing()) return;
    LinearLayout settingsLayout = binding.settingsLayout;
    for (Iterator iterator = ViewGroupKt.getChildren(settingsLayout).iterator(); iterator.hasNext();) {
      View child = (View) iterator.next();
      // Objects.equals tolerates children whose tag is null, such as any untagged child of
      // settingsLayout.
      if (child instanceof ImageView && Objects.equals(child.getTag(), "favorite")) {
        ((ImageView) child).setImageResource(isFavorite ? R.drawable.ic_favorite_sel : R.drawable.ic_favorite_nor);
        return;
      }
    }
  }
}
