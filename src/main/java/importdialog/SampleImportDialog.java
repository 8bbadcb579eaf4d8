package importdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.doriff.R;
import com.garlavio.lanrino.viewmodels.LTFilesSelectedViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CheckableListAdapter;
import app.adapter.NumberedAdapter;
import app.binding.LtFilesSelectedBinding;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import project.model.SampleImportSelection;
import project.model.UriInfo;

/**
 * The files picked for the sample pool, sorted by LTFilesSelectedViewModel into those imported as
 * they are, those imported under a converted name (the looper takes short ASCII names only) and
 * those that can't be imported (with the reason), each list under its title. Confirm hands the
 * selection to onConfirm once the files are sorted.
 */
public final class SampleImportDialog extends DialogFragment {
    public final List<Uri> uris;
    public final Function2<? super SampleImportDialog, ? super SampleImportSelection, Unit> onConfirm;
    public LtFilesSelectedBinding binding;
    public SampleImportSelection selection;

    public SampleImportDialog(List<Uri> uris, Function2<? super SampleImportDialog, ? super SampleImportSelection, Unit> whenOnConfirm) {
        this.uris = uris;
        this.onConfirm = whenOnConfirm;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = LtFilesSelectedBinding.inflate(LayoutInflater.from(requireContext()), null, false);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setView(binding.getRoot())
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (shown, which) -> onConfirm.invoke(this, selection))
                .create();
        // Confirm is possible only once the files have been sorted.
        dialog.setOnShowListener(shown -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(selection != null));
        LTFilesSelectedViewModel viewModel = new ViewModelProvider(this).get(LTFilesSelectedViewModel.class);
        viewModel.getResultLiveData().observe(this, result -> showSelection(dialog, result));
        viewModel.loadFiles(requireContext().getApplicationContext(), uris);
        return dialog;
    }

    private void showSelection(AlertDialog dialog, Triple<? extends List<Pair<Uri, String>>, ? extends List<?>, ? extends List<?>> result) {
        List<Uri> direct = new ArrayList<>();
        List<UriInfo> directRows = new ArrayList<>();
        for (Pair<Uri, String> file : result.getFirst()) {
            direct.add(file.getFirst());
            directRows.add(new UriInfo(file.getFirst(), null, file.getSecond()));
        }
        selection = new SampleImportSelection(direct, result.getSecond(), result.getThird());
        Context context = requireContext();
        showSection(binding.directSectionTitle, binding.directListLayout, binding.directList, new NumberedAdapter(context, directRows));
        showSection(binding.renameSectionTitle, binding.renameListLayout, binding.renameList,
                new CheckableListAdapter(context, (List) result.getSecond(), null, 4, null));
        showSection(binding.illegalSectionTitle, binding.illegalListLayout, binding.illegalList, new NumberedAdapter(context, result.getThird()));
        Button confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (confirm != null) {
            confirm.setEnabled(true);
        }
    }

    /** A list shows under its title only when it holds files. */
    private static void showSection(View title, View layout, RecyclerView list, RecyclerView.Adapter<?> adapter) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        int visibility = adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE;
        title.setVisibility(visibility);
        layout.setVisibility(visibility);
    }
}
