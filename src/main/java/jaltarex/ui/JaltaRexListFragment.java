/*
 * Shows a dialog anchored at the end edge with a reorderable list of DED260JaltaRexInfo entries,
 * and reports each new order to a callback. onCreate sets a no-title style, and onCreateView
 * inflates the binding. onStart sizes the window to 400dp wide, full height, at the end edge.
 * onViewCreated wires the close button and fills the list with 40 generated entries. When the
 * adapter reports a move, the fragment moves the item in the adapter and passes the adapter's item
 * list to onOnSwitched.
 */
package jaltarex.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.JaltaRexOrderingBinding;
import app.config.NavBarHelper;
import app.ext.DimensionUtilsKt;
import com.garlavio.ded260.data.DED260JaltaRexInfo;
import com.garlavio.doriff.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import jaltarex.adapter.JaltaRexAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class JaltaRexListFragment extends BaseHiltFragment {
  public JaltaRexOrderingBinding binding;
  /**
   * Receives the adapter's full item list after every move. The no-argument constructor supplies a
   * callback that ignores it.
   */
  public final Function1 onOnSwitched;

  /**
   * The framework recreates fragments through this constructor, so a recreated instance reports
   * moves to the no-op callback.
   */
  public JaltaRexListFragment() {
    this(items -> Unit.INSTANCE);
  }

  public JaltaRexListFragment(Function1 onOnSwitched) {
    super();
    this.onOnSwitched = onOnSwitched;
  }

  public final Function1 getOnOnSwitched() {
    return onOnSwitched;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, R.style.RightInDialog);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated without a parent and not attached. The returned root is attached by the fragment
    // machinery, so container is not used.
    binding = JaltaRexOrderingBinding.inflate(inflater, null, false);
    return binding.getRoot();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Window attributes are set here because the dialog and its window exist by onStart. Each step
    // checks for a null window or params first.
    Dialog dialog = getDialog();
    Window window = dialog != null ? dialog.getWindow() : null;
    if (window != null) {
      View decorView = window.getDecorView();
      if (decorView != null) {
        decorView.setPadding(0, 0, 0, 0);
      }
    }
    WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
    if (params != null) {
      params.width = DimensionUtilsKt.dpToPx(400);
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
    // On API 30 and above, NavBarHelper sets a non-light navigation bar. Below that, the window is
    // made fullscreen instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      NavBarHelper.INSTANCE.setLightNavigation(Objects.requireNonNull(window), false);
    } else if (window != null) {
      window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Dialog dialog = getDialog();
    if (dialog != null) {
      dialog.setCanceledOnTouchOutside(true);
    }
    binding.close.setOnClickListener(this::onCloseClicked);
    binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
    RecyclerView recyclerView = binding.list;
    Context context = requireContext();
    // 40 sample kits named "xx:<index>"
    List list = new ArrayList<>();
    for (int i = 0; i < 40; i++) {
      list.add(new DED260JaltaRexInfo(i, "xx:" + i, null, 0, null, 0, null, 0, 0, 508, null));
    }
    // The adapter passes from and to as boxed numbers. The callback fires only when the current
    // adapter is a JaltaRexAdapter, and gets the list after moveItem has reordered it.
    Function2 onMoved = (from, to) -> {
      RecyclerView.Adapter adapter = binding.list.getAdapter();
      if (adapter instanceof JaltaRexAdapter) {
        JaltaRexAdapter jaltaRexAdapter = (JaltaRexAdapter) adapter;
        jaltaRexAdapter.moveItem(((Number) from).intValue(), ((Number) to).intValue());
        getOnOnSwitched().invoke(jaltaRexAdapter.getItems());
      }
      return Unit.INSTANCE;
    };
    recyclerView.setAdapter(new JaltaRexAdapter(context, list, onMoved));
  }

  /**
   * Dismisses before recording the click, so tracking runs after the dialog is already dismissed.
   */
  private void onCloseClicked(View view) {
    dismiss();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
