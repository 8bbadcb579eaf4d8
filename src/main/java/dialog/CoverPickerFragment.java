/*
 * Shows a 300 dp wide dialog where the user types a name, picks a cover image from a horizontal
 * list fetched through the view model, and may choose between a general and a song preset; the
 * result is then handed to the callback. onCreateView inflates the binding that every later method
 * reads. onViewCreated wires the widgets, registers an observer on the cover URLs and then starts
 * the fetch. updateConfirmButton keeps the confirm button enabled only while a trimmed name and a
 * cover URL both exist. selectedUrl and radioChecked are shared state: the adapter callback,
 * updateCovers and the radio taps write them, and onConfirmClick reads them.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.base.page.DonnerActivity;
import com.garlavio.data.G1PresetCoverUrlsResult;
import com.garlavio.doriff.R;
import com.garlavio.g1.preset.viewmodels.G1PresetImagesViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import app.ext.ContextUtilsKt;
import app.ext.DimensionUtilsKt;
import app.ext.ToastUtils;
import app.ext.ViewUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Arrays;
import java.util.List;

import app.binding.SavePresetDialogBinding;

import kotlin.text.StringsKt;

import app.timbre.ImageUrlAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

public final class CoverPickerFragment extends HiltFragmentBase {
    public final String title;
    public final String initialName;
    /**
     * When false and showSongType is true, the general/song radio row is shown and starts on the
     * song preset.
     */
    public boolean preselected;
    public final boolean showSongType;
    public final boolean showRadio;
    /**
     * The cover currently chosen; while it is null or empty the confirm button stays disabled.
     */
    public String selectedUrl;
    /**
     * True means the song preset icon is checked and false the general one; it is passed as the
     * third callback argument.
     */
    public boolean radioChecked;
    /**
     * Invoked on confirm with the trimmed name, selectedUrl and radioChecked, in that order.
     */
    public final Function3 callback;
    /**
     * Caps typed input through a length filter and is checked again on confirm.
     */
    public final int maxNameLength;

    /**
     * Assigned in onCreateView; each read below throws UninitializedPropertyAccessException if it
     * runs before that.
     */
    public SavePresetDialogBinding binding;

    public final Lazy viewModel;

    /**
     * Default-argument entry point: each set bit in mask replaces its parameter with a default, 16
     * giving showRadio true, 32 a null selectedUrl and 128 a maxNameLength of 30. For example,
     * mask 144 keeps the passed selectedUrl but forces showRadio to true and the limit to 30.
     */
    public CoverPickerFragment(String title, String name, boolean preselected, boolean showSongType, boolean showRadio, String selectedUrl, Function3 callback, int maxNameLength, int mask, DefaultConstructorMarker marker) {
        this(title, name, preselected, showSongType, (mask & 16) != 0 ? true : showRadio, (mask & 32) != 0 ? null : selectedUrl, callback, (mask & 128) != 0 ? 30 : maxNameLength);
    }

    /**
     * Title, name and callback must be non-null or Intrinsics throws at once; selectedUrl may be
     * null, and updateCovers then picks the first fetched cover if the adapter reports no checked
     * URL.
     */
    public CoverPickerFragment(String title, String name, boolean preselected, boolean showSongType, boolean showRadio, String selectedUrl, Function3 callback, int maxNameLength) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.title = title;
        this.initialName = name;
        this.preselected = preselected;
        this.showSongType = showSongType;
        this.showRadio = showRadio;
        this.selectedUrl = selectedUrl;
        this.callback = callback;
        this.maxNameLength = maxNameLength;
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerSupplier(fragmentSupplier));
        // The view model is scoped to this fragment: FragmentSupplier returns it, OwnerSupplier
        // exposes it as the owner inside an unsynchronized lazy, and the store, extras and factory
        // suppliers all read that same owner. Nothing is created until getViewModel is first
        // called.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(G1PresetImagesViewModel.class), new StoreSupplier(ownerLazy), new ExtrasSupplier(null, ownerLazy), new FactorySupplier(this, ownerLazy));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses the fragment's own inflater rather than the parameter and does not attach to the
        // container; the binding must be stored here because every later method reads it.
        SavePresetDialogBinding inflate = SavePresetDialogBinding.inflate(getLayoutInflater(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        return inflate.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.BottomInAndOutStyle);
                // Fixes the width at 300 dp and lets the height wrap (-2 is WRAP_CONTENT); this
                // runs on each start, and only when both a dialog and its window exist.
                window.setLayout(DimensionUtilsKt.dpToPx(300), -2);
                // With a transparent window background, only the inflated layout's own drawing is
                // visible.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // With no preselection and the song-type row shown, the choice starts on the song preset.
        if (!this.preselected && this.showSongType) {
            this.radioChecked = true;
        }
        SavePresetDialogBinding savePresetDialogBinding = this.binding;
        SavePresetDialogBinding savePresetDialogBinding2 = null;
        if (savePresetDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            savePresetDialogBinding = null;
        }
        savePresetDialogBinding.contentText.setText(this.title);
        SavePresetDialogBinding savePresetDialogBinding3 = this.binding;
        if (savePresetDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            savePresetDialogBinding3 = null;
        }
        savePresetDialogBinding3.songTypeLayout.setVisibility(this.showSongType ? View.VISIBLE : View.GONE);
        SavePresetDialogBinding savePresetDialogBinding4 = this.binding;
        if (savePresetDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            savePresetDialogBinding4 = null;
        }
        savePresetDialogBinding4.radioLayout.setVisibility(this.showRadio ? View.VISIBLE : View.GONE);
        // Hiding the radio row forces radioChecked to true; afterwards only the song-type radios
        // wired below can change it.
        if (!this.showRadio) {
            this.radioChecked = true;
        }
        SavePresetDialogBinding savePresetDialogBinding5 = this.binding;
        if (savePresetDialogBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            savePresetDialogBinding5 = null;
        }
        TextView textView = savePresetDialogBinding5.coverText;
        Context context = getContext();
        // The label is the cover string followed by a colon; with no context, %s formats null and
        // the label reads "null:".
        String format = String.format("%s%s", Arrays.copyOf(new Object[]{context != null ? context.getString(R.string.cover) : null, ":"}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        textView.setText(format);
        SavePresetDialogBinding savePresetDialogBinding6 = this.binding;
        if (savePresetDialogBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            savePresetDialogBinding6 = null;
        }
        // The filter stops typing past maxNameLength and also applies to the initial name appended
        // below.
        savePresetDialogBinding6.nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxNameLength)});
        SavePresetDialogBinding savePresetDialogBinding7 = this.binding;
        if (savePresetDialogBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            savePresetDialogBinding7 = null;
        }
        // Every edit, including the append of the initial name, re-evaluates the confirm button.
        savePresetDialogBinding7.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence == null || StringsKt.trim((CharSequence) charSequence).length() == 0) {
                    CoverPickerFragment.this.updateConfirmButton();
                } else {
                    CoverPickerFragment.this.updateConfirmButton();
                }
            }
        });
        SavePresetDialogBinding savePresetDialogBinding8 = this.binding;
        if (savePresetDialogBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            savePresetDialogBinding8 = null;
        }
        savePresetDialogBinding8.positionButton.setOnClickListener(view1 -> onConfirmClick(this, view1));
        SavePresetDialogBinding savePresetDialogBinding9 = this.binding;
        if (savePresetDialogBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            savePresetDialogBinding9 = null;
        }
        savePresetDialogBinding9.negativeButton.setOnClickListener(view1 -> onCancelClick(this, view1));
        SavePresetDialogBinding savePresetDialogBinding10 = this.binding;
        if (savePresetDialogBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            savePresetDialogBinding10 = null;
        }
        // Appending through the Editable runs the text through the length filter, so an initial
        // name longer than maxNameLength is cut to that length.
        savePresetDialogBinding10.nameEdit.getText().append(this.initialName);
        EditText editText = savePresetDialogBinding10.nameEdit;
        SavePresetDialogBinding savePresetDialogBinding11 = this.binding;
        if (savePresetDialogBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            savePresetDialogBinding11 = null;
        }
        // Puts the cursor at the end of what the field actually holds, the shorter of the field
        // text and the initial name: a 40-character name with a 30 limit puts the cursor at 30.
        editText.setSelection((savePresetDialogBinding11.nameEdit.getText().toString().length() < this.initialName.length() ? savePresetDialogBinding11.nameEdit.getText().toString() : this.initialName).length());
        SavePresetDialogBinding savePresetDialogBinding12 = this.binding;
        if (savePresetDialogBinding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            savePresetDialogBinding12 = null;
        }
        // Focus and the soft keyboard are requested 200 ms later through the field's message
        // queue, not during view creation.
        savePresetDialogBinding12.nameEdit.postDelayed(() -> focusNameEdit(this), 200L);
        // The general/song radios are shown and clickable only in this case; the else branch hides
        // the row even though showSongType set its visibility above.
        if (!this.preselected && this.showSongType) {
            SavePresetDialogBinding savePresetDialogBinding13 = this.binding;
            if (savePresetDialogBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                savePresetDialogBinding13 = null;
            }
            LinearLayout linearLayout = savePresetDialogBinding13.songTypeLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "songTypeLayout");
            ViewUtils.makeVisible(linearLayout);
            updateRadioIcons();
            SavePresetDialogBinding savePresetDialogBinding14 = this.binding;
            if (savePresetDialogBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                savePresetDialogBinding14 = null;
            }
            savePresetDialogBinding14.generalPresetCheck.setOnClickListener(view1 -> onFirstRadioClick(this, view1));
            SavePresetDialogBinding savePresetDialogBinding15 = this.binding;
            if (savePresetDialogBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                savePresetDialogBinding2 = savePresetDialogBinding15;
            }
            savePresetDialogBinding2.songPresetCheck.setOnClickListener(view1 -> onSecondRadioClick(this, view1));
        } else {
            SavePresetDialogBinding savePresetDialogBinding16 = this.binding;
            if (savePresetDialogBinding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                savePresetDialogBinding2 = savePresetDialogBinding16;
            }
            savePresetDialogBinding2.songTypeLayout.setVisibility(View.GONE);
        }
        SavePresetDialogBinding savePresetDialogBinding17 = this.binding;
        if (savePresetDialogBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            savePresetDialogBinding17 = null;
        }
        // A horizontal list, so covers scroll sideways.
        savePresetDialogBinding17.imageList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        SavePresetDialogBinding savePresetDialogBinding18 = this.binding;
        if (savePresetDialogBinding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            savePresetDialogBinding18 = null;
        }
        savePresetDialogBinding18.imageList.addItemDecoration(new CoverSpacingDecoration());
        SavePresetDialogBinding savePresetDialogBinding19 = this.binding;
        if (savePresetDialogBinding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            savePresetDialogBinding2 = savePresetDialogBinding19;
        }
        RecyclerView recyclerView = savePresetDialogBinding2.imageList;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The adapter starts from the current selectedUrl and reports taps through
        // CoverPickedCallback, which updates this fragment's selection.
        recyclerView.setAdapter(new ImageUrlAdapter(requireContext, this.selectedUrl, new CoverPickedCallback()));
        // Tied to the view lifecycle, so the observer is removed when this view is destroyed.
        getViewModel().getCoverUrls().observe(getViewLifecycleOwner(), new Observer() {
            public void onCoverUrlsChanged(G1PresetCoverUrlsResult rst) {
                Intrinsics.checkNotNullParameter(rst, "value");
                // A success passes the URL list, or null when the result has no data, which
                // updateCovers ignores.
                if (rst.isSucceed()) {
                    CoverPickerFragment coverPickerFragment = CoverPickerFragment.this;
                    G1PresetCoverUrlsResult.Data data = rst.getData();
                    coverPickerFragment.updateCovers(data != null ? data.getUrlList() : null);
                } else {
                    // A failure shows the result's message as a toast, but only when the host
                    // activity is a DonnerActivity; otherwise nothing is shown.
                    FragmentActivity activity = CoverPickerFragment.this.getActivity();
                    DonnerActivity donnerActivity = activity instanceof DonnerActivity ? (DonnerActivity) activity : null;
                    if (donnerActivity != null) {
                        ToastUtils.showToastMessage(donnerActivity, rst.msgForUi(), 0, 2, null);
                    }
                }
            }

            @Override
            public void onChanged(Object o) {
                onCoverUrlsChanged((G1PresetCoverUrlsResult) o);
            }
        });
        // Requests the cover list; results arrive through the observer registered just above.
        getViewModel().fetchCoverUrls();
        // Sets the initial button state; the button stays disabled until a non-blank name and a
        // cover URL both exist.
        updateConfirmButton();
    }

    public void hideKeyboard() {
        SavePresetDialogBinding savePresetDialogBinding = this.binding;
        if (savePresetDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            savePresetDialogBinding = null;
        }
        EditText editText = savePresetDialogBinding.nameEdit;
        Intrinsics.checkNotNullExpressionValue(editText, "nameEdit");
        ViewUtils.hideSoftInput(editText);
    }

    /**
     * The first call creates or retrieves the view model from this fragment's store, so the
     * fragment must be attached; later calls return the same instance.
     */
    public final G1PresetImagesViewModel getViewModel() {
        return (G1PresetImagesViewModel) this.viewModel.getValue();
    }

    /**
     * Only updates the field; the caller must also refresh the adapter and the confirm button, as
     * CoverPickedCallback does.
     */
    public final void setSelectedUrl(String selectedUrl) {
        this.selectedUrl = selectedUrl;
    }

    /**
     * When radioChecked is true the song icon is checked and the general one unchecked, and the
     * reverse when it is false, so exactly one appears checked.
     */
    public final void updateRadioIcons() {
        SavePresetDialogBinding savePresetDialogBinding = this.binding;
        SavePresetDialogBinding savePresetDialogBinding2 = null;
        if (savePresetDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            savePresetDialogBinding = null;
        }
        savePresetDialogBinding.generalPresetCheck.setImageResource(this.radioChecked ? R.drawable.ic_radio_un_check : R.drawable.ic_radio_checked);
        SavePresetDialogBinding savePresetDialogBinding3 = this.binding;
        if (savePresetDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            savePresetDialogBinding2 = savePresetDialogBinding3;
        }
        savePresetDialogBinding2.songPresetCheck.setImageResource(this.radioChecked ? R.drawable.ic_radio_checked : R.drawable.ic_radio_un_check);
    }

    /**
     * Ignores a null or empty list, and also ignores a list that arrives while the RecyclerView's
     * adapter is not an ImageUrlAdapter.
     */
    public final void updateCovers(List<String> list) {
        if (!(list == null || list.isEmpty())) {
            SavePresetDialogBinding savePresetDialogBinding = this.binding;
            if (savePresetDialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                savePresetDialogBinding = null;
            }
            RecyclerView.Adapter adapter = savePresetDialogBinding.imageList.getAdapter();
            ImageUrlAdapter imageUrlAdapter = adapter instanceof ImageUrlAdapter ? (ImageUrlAdapter) adapter : null;
            if (imageUrlAdapter != null) {
                // If nothing is checked yet, the first URL becomes both the adapter's checked URL
                // and selectedUrl, so confirm can enable without a tap.
                if (TextUtils.isEmpty(imageUrlAdapter.getCheckUrl())) {
                    imageUrlAdapter.setCheckUrl(list.get(0));
                    this.selectedUrl = imageUrlAdapter.getCheckUrl();
                }
                imageUrlAdapter.setUrls(list);
                SavePresetDialogBinding savePresetDialogBinding2 = this.binding;
                if (savePresetDialogBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    savePresetDialogBinding2 = null;
                }
                // The scroll is posted 50 ms later, after setUrls, so it runs against the new
                // list; the captured list is used to find the checked index.
                savePresetDialogBinding2.imageList.postDelayed(() -> scrollToCheckedCover(this, list, imageUrlAdapter), 50L);
                updateConfirmButton();
            }
        }
    }

    private void updateConfirmButton() {
        SavePresetDialogBinding savePresetDialogBinding = this.binding;
        SavePresetDialogBinding savePresetDialogBinding2 = null;
        if (savePresetDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            savePresetDialogBinding = null;
        }
        // Enabled only when the name has non-whitespace text and selectedUrl is non-empty: a name
        // of spaces plus a cover gives false, and "Rock" with a null URL gives false.
        boolean enabled = StringsKt.trim((CharSequence) savePresetDialogBinding.nameEdit.getText().toString()).toString().length() > 0 && !TextUtils.isEmpty(this.selectedUrl);
        SavePresetDialogBinding savePresetDialogBinding3 = this.binding;
        if (savePresetDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            savePresetDialogBinding3 = null;
        }
        // A disabled button is also drawn at half opacity.
        savePresetDialogBinding3.positionButton.setAlpha(enabled ? 1.0f : 0.5f);
        SavePresetDialogBinding savePresetDialogBinding4 = this.binding;
        if (savePresetDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            savePresetDialogBinding2 = savePresetDialogBinding4;
        }
        savePresetDialogBinding2.positionButton.setEnabled(enabled);
    }

    /**
     * Reads the raw field text, rejects empty or over-long names, then passes the trimmed name,
     * the cover and the radio choice to the callback. It hides the keyboard but does not dismiss
     * the dialog. Every exit reports the click to the analytics tracker.
     */
    public static final void onConfirmClick(CoverPickerFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SavePresetDialogBinding savePresetDialogBinding = fragment.binding;
        if (savePresetDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            savePresetDialogBinding = null;
        }
        String name = savePresetDialogBinding.nameEdit.getText().toString();
        // Only an exactly empty string is rejected here; whitespace-only names are kept out by the
        // disabled button instead.
        if (TextUtils.isEmpty(name)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Compares the untrimmed length with maxNameLength; the toast appears only if an
        // AppCompatActivity can be found from the context.
        if (name.length() > fragment.maxNameLength) {
            Context context = fragment.getContext();
            if (context != null) {
                AppCompatActivity activity = ContextUtilsKt.findAppCompatActivity(context);
                if (activity != null) {
                    ToastUtils.showToastRes(activity, R.string.name_too_long, 0, 2, null);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        fragment.callback.invoke(StringsKt.trim(name).toString(), fragment.selectedUrl, fragment.radioChecked);
        fragment.hideKeyboard();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Hides the keyboard, dismisses without calling the callback, then reports the click.
     */
    public static final void onCancelClick(CoverPickerFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.hideKeyboard();
        fragment.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs from the 200 ms post in onViewCreated: it focuses the name field and opens the soft
     * keyboard on it.
     */
    public static final void focusNameEdit(CoverPickerFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SavePresetDialogBinding savePresetDialogBinding = fragment.binding;
        SavePresetDialogBinding savePresetDialogBinding2 = null;
        if (savePresetDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            savePresetDialogBinding = null;
        }
        savePresetDialogBinding.nameEdit.requestFocus();
        SavePresetDialogBinding savePresetDialogBinding3 = fragment.binding;
        if (savePresetDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            savePresetDialogBinding2 = savePresetDialogBinding3;
        }
        EditText editText = savePresetDialogBinding2.nameEdit;
        Intrinsics.checkNotNullExpressionValue(editText, "nameEdit");
        ViewUtils.showSoftInput(editText);
    }

    /**
     * General-preset tap: acts only while the song preset is active, clearing radioChecked and
     * redrawing the icons; tapping the option already selected just reports the click.
     */
    public static final void onFirstRadioClick(CoverPickerFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (!fragment.radioChecked) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        fragment.radioChecked = false;
        fragment.updateRadioIcons();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Song-preset tap, the mirror of onFirstRadioClick: it sets radioChecked only when it was
     * false.
     */
    public static final void onSecondRadioClick(CoverPickerFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.radioChecked) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        fragment.radioChecked = true;
        fragment.updateRadioIcons();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static final void scrollToCheckedCover(CoverPickerFragment fragment, List list, ImageUrlAdapter adapter) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$it");
        SavePresetDialogBinding savePresetDialogBinding = fragment.binding;
        if (savePresetDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            savePresetDialogBinding = null;
        }
        // Reads the adapter's checked URL at run time, so a tap during the 50 ms delay changes
        // which position the list scrolls to.
        savePresetDialogBinding.imageList.scrollToPosition(CollectionsKt.indexOf(list, adapter.getCheckUrl()));
    }

    /**
     * Adapter tap handler: stores the tapped URL as selectedUrl, asks the adapter to mark it, then
     * re-evaluates the confirm button, which needs selectedUrl set first.
     */
    public final class CoverPickedCallback extends Lambda<Unit> implements Function1<String, Unit> {
        public CoverPickedCallback() {
            super(1);
        }

        @Override
        public Unit invoke(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            CoverPickerFragment.this.setSelectedUrl(it);
            SavePresetDialogBinding savePresetDialogBinding = CoverPickerFragment.this.binding;
            if (savePresetDialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                savePresetDialogBinding = null;
            }
            RecyclerView.Adapter adapter = savePresetDialogBinding.imageList.getAdapter();
            ImageUrlAdapter imageUrlAdapter = adapter instanceof ImageUrlAdapter ? (ImageUrlAdapter) adapter : null;
            if (imageUrlAdapter != null) {
                imageUrlAdapter.selectUrl(it);
            }
            CoverPickerFragment.this.updateConfirmButton();
            return Unit.INSTANCE;
        }
    }
}
