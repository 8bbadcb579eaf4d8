package app.importdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garlavio.doriff.R;
import com.garlavio.lanrino.viewmodels.LTSamplesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.LtFileAdapter;
import app.base.hilt.PlaceholderState;
import app.binding.UnsupportFilesNameDialogBinding;
import device.protocol2.AbstractDeviceListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import project.model.AudioFile;

/**
 * Lists the samples of the sample pool with check boxes and hands the checked ones to onSelected
 * when the user confirms. The caller closes the dialog once it has used the selection.
 */
public final class SamplesDialogFragment extends HiltBaseFragment {
    public final int mode;
    public final Function1 onSelected;
    public UnsupportFilesNameDialogBinding binding;
    public LtFileAdapter adapter;
    public final PlaceholderState stateHolder = new PlaceholderState();

    // Used by the system when it recreates the fragment; the callback cannot be restored, so
    // onCreate closes a recreated dialog.
    public SamplesDialogFragment() {
        this(0, selected -> Unit.INSTANCE);
    }

    public SamplesDialogFragment(int mode, Function1 whenOnSelected) {
        this.mode = mode;
        this.onSelected = whenOnSelected;
    }

    /**
     * Bit 1 of mask means mode was omitted, so it defaults to 0.
     */
    public SamplesDialogFragment(int mode, Function1 whenOnSelected, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : mode, whenOnSelected);
    }

    @Override
    public AbstractDeviceListener getStateHolder() {
        return stateHolder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.DonnerDialogFragment);
        // A recreated instance has lost the caller's callback, so it closes itself.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = UnsupportFilesNameDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.list.setLayoutManager(new LinearLayoutManager(requireContext()));
        Function1<AudioFile, Unit> toggle = audioFile -> {
            audioFile.setChecked(!audioFile.isChecked());
            adapter.notifyItemCheckChanged(audioFile);
            return Unit.INSTANCE;
        };
        adapter = new LtFileAdapter(requireContext(), true, new ArrayList<>(), toggle, toggle, toggle, true);
        binding.list.setAdapter(adapter);
        binding.negativeButton.setOnClickListener(it -> dismiss());
        // Confirming with nothing checked hands over nothing and keeps the dialog open.
        binding.positionButton.setOnClickListener(it -> {
            List<AudioFile> checked = adapter.getCheckedItems();
            if (!checked.isEmpty()) {
                onSelected.invoke(checked);
            }
        });
        LTSamplesViewModel viewModel = new ViewModelProvider(this).get(LTSamplesViewModel.class);
        viewModel.getAudioFiles().observe(getViewLifecycleOwner(), list -> adapter.setItems(list == null ? new ArrayList<>() : list));
        viewModel.loadSamplesList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
