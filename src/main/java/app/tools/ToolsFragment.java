/*
 * Shows the instrument tools page. onCreateView inflates the view binding and keeps it in a field.
 * onViewCreated sets the title, lays the list out as a two-column grid with spacing, and fills it
 * with three Tool entries: tuner, metronome and chords. Taps reach ToolClickHandler, which chooses
 * the activity to open from the tool's name resource ID. Context wrapping and injection come from
 * ToolsFragmentBase.
 */
package app.tools;

import app.tool.Tool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.FragmentInstrumentToolsBinding;
import app.ext.DimensionUtilsKt;

import com.garlavio.chord.pages.ChordsActivity;
import com.garlavio.doriff.R;
import com.garlavio.metronome.pages.MetronomeActivity;
import com.garlavio.tuner.CommonTunerActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

public class ToolsFragment extends ToolsFragmentBase {
    /**
     * Null until onCreateView runs; every later access first checks it and throws if it was never
     * set.
     */
    public FragmentInstrumentToolsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentInstrumentToolsBinding binding = FragmentInstrumentToolsBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        FragmentInstrumentToolsBinding fragmentInstrumentToolsBinding = this.binding;
        if (fragmentInstrumentToolsBinding == null) {
            // Throws when binding was never set, so the null assignment after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentInstrumentToolsBinding = null;
        }
        return fragmentInstrumentToolsBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentInstrumentToolsBinding fragmentInstrumentToolsBinding = this.binding;
        if (fragmentInstrumentToolsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentInstrumentToolsBinding = null;
        }
        fragmentInstrumentToolsBinding.title.titleText.setText(getString(R.string.tools));
        FragmentInstrumentToolsBinding fragmentInstrumentToolsBinding2 = this.binding;
        if (fragmentInstrumentToolsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentInstrumentToolsBinding2 = null;
        }
        // A span count of 2 matches SpacingDecoration, which treats even positions as the left
        // column and odd positions as the right column.
        fragmentInstrumentToolsBinding2.list.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        FragmentInstrumentToolsBinding fragmentInstrumentToolsBinding3 = this.binding;
        if (fragmentInstrumentToolsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentInstrumentToolsBinding3 = null;
        }
        // Worked example with spacing s = 32 px: position 0 gets left 32 and right 16, and
        // position 1 gets left 16 and right 32. The gap between the columns is 16 + 16 = 32, the
        // same as the outer edges, and every item gets 32 on top.
        fragmentInstrumentToolsBinding3.list.addItemDecoration(new SpacingDecoration(DimensionUtilsKt.dpToPx(16)));

        // List order sets grid placement: tuner at position 0 (left), metronome at 1 (right),
        // chords at 2 (left, second row).
        List tools = CollectionsKt.mutableListOf(new Tool[]{
                new Tool(R.string.tuner, R.drawable.ic_tools_tunning, null),
                new Tool(R.string.metronome, R.drawable.ic_tools_metronome, null),
                new Tool(R.string.chords, R.drawable.ic_tools_chords, null)
        });

        FragmentInstrumentToolsBinding fragmentInstrumentToolsBinding4 = this.binding;
        if (fragmentInstrumentToolsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentInstrumentToolsBinding = fragmentInstrumentToolsBinding4;
        }

        // The handler is an inner class, so its startActivity and context calls act on this
        // fragment.
        fragmentInstrumentToolsBinding.list.setAdapter(new ToolsAdapter(tools, new ToolClickHandler()));
    }

    /**
     * Kotlin one-argument callback given to ToolsAdapter; invoke receives the tapped Tool.
     */
    final class ToolClickHandler extends Lambda implements Function1 {
        ToolClickHandler() {
            super(1);
        }

        public final void handleTool(Tool tool) {
            Intrinsics.checkNotNullParameter(tool, "tool");
            // Dispatches on the tool's name string resource ID, so each case must match an ID used
            // when building the list.
            switch (tool.getName()) {
                case R.string.metronome:
                    // Tags the launch with entrance_name "tool_frontpage" so the metronome screen
                    // can tell where it was opened from.
                    startActivity(new Intent(getContext(),
                            MetronomeActivity.class)
                            .putExtra("entrance_name", "tool_frontpage"));
                    break;
                case R.string.tuner:
                    android.content.Context it = getContext();
                    // Skips the launch when getContext returns null, meaning the fragment is
                    // detached.
                    if (it == null) {
                        break;
                    }
                    CommonTunerActivity.Companion
                        .createIntentBuilder(it)
                        .setEntranceName("tool_frontpage")
                        .start();
                    break;
                default:
                    // Covers chords and any other ID; requireContext throws if the fragment is
                    // detached.
                    startActivity(new Intent(requireContext(), ChordsActivity.class));
                    break;
            }
        }

        @Override
        public Object invoke(Object p1) {
            handleTool((Tool) p1);
            // Returns Unit because the Function1 contract needs a return value.
            return Unit.INSTANCE;
        }
    }
}
