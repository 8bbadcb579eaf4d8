package importdialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garlavio.doriff.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CheckableListAdapter;
import app.audio.picker.ImportRepository;
import app.binding.UnsupportFilesNameDialogBinding;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import project.model.SampleImportSelection;
import project.model.TranscodeFile;
import project.model.UriInfo;

/**
 * Sorts picked sample URIs into those imported as they are, those whose name has to be converted
 * first, and illegal ones, lists the converted names, and hands the selection to onConfirm when the
 * user confirms.
 */
public final class SampleImportDialog extends DialogFragment {
    public final List<Uri> uris;
    public final Function2<? super SampleImportDialog, ? super SampleImportSelection, Unit> onConfirm;
    public UnsupportFilesNameDialogBinding binding;
    public SampleImportSelection selection;

    public SampleImportDialog(List<Uri> uris, Function2<? super SampleImportDialog, ? super SampleImportSelection, Unit> whenOnConfirm) {
        this.uris = uris;
        this.onConfirm = whenOnConfirm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.DonnerDialogFragment);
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
        binding.negativeButton.setOnClickListener(it -> dismiss());
        // Confirm is possible only once the URIs have been sorted.
        binding.positionButton.setEnabled(false);
        binding.positionButton.setOnClickListener(it -> {
            if (selection != null) {
                dismiss();
                onConfirm.invoke(this, selection);
            }
        });
        Context context = requireContext().getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                SampleImportSelection result = sort(context);
                main.post(() -> showSelection(result));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }).start();
    }

    private SampleImportSelection sort(Context context) throws InterruptedException {
        List<UriInfo> illegal = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ImportRepository.INSTANCE.checkAudioFiles(context, uris, continuation));
        List<Uri> legal = new ArrayList<>(uris);
        for (UriInfo info : illegal) {
            legal.remove(info.uri);
        }
        List<Uri> direct = new ArrayList<>();
        for (Uri uri : legal) {
            if (ImportRepository.INSTANCE.isImportable(context, uri)) {
                direct.add(uri);
            }
        }
        List<TranscodeFile> renamed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ImportRepository.INSTANCE.buildAudioItems(context, legal, continuation));
        return new SampleImportSelection(direct, renamed, illegal);
    }

    private void showSelection(SampleImportSelection result) {
        // The dialog may have been closed while the URIs were sorted.
        if (binding == null || !isAdded()) {
            return;
        }
        selection = result;
        binding.list.setAdapter(new CheckableListAdapter(requireContext(), result.getRenameRequiredFiles(), null, 4, null));
        binding.positionButton.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
