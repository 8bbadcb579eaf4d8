package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import com.garlavio.doriff.R;

import java.util.Calendar;

/**
 * Picks a day between minTime and maxTime (ms), starting at selectedTime: confirm hands the picked
 * day (its time of day taken from the start) to the listener and closes; Today moves the picker to
 * today; cancel closes. The title shows the given text unless it is hidden.
 */
public final class DateSelectDialog extends Dialog {

    public interface OnDateSelectListener {
        void onDateSelected(DialogInterface dialog, long timeMillis);
    }

    private final long minTime;
    private final long maxTime;
    private final long selectedTime;
    private final OnDateSelectListener listener;
    private final String title;
    private boolean titleVisible = true;
    private boolean todayVisible = true;

    public DateSelectDialog(Context context, long minTime, long maxTime, long selectedTime,
            OnDateSelectListener listener, String title, int themeResId) {
        super(context, themeResId);
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.selectedTime = Math.max(minTime, Math.min(maxTime, selectedTime));
        this.listener = listener;
        this.title = title;
    }

    /** Kotlin default-argument form: mask bit 8 starts at now, bit 64 takes the default theme. */
    public DateSelectDialog(Context context, long minTime, long maxTime, long selectedTime,
            OnDateSelectListener listener, String title, int themeResId, int mask, Object marker) {
        this(context, minTime, maxTime, (mask & 8) != 0 ? System.currentTimeMillis() : selectedTime,
                listener, title, (mask & 64) != 0 ? 0 : themeResId);
    }

    public void setTitleVisible(boolean visible) {
        titleVisible = visible;
    }

    public void setTodayVisible(boolean visible) {
        todayVisible = visible;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_date_select);
        TextView titleView = findViewById(R.id.date_select_title);
        titleView.setText(title);
        titleView.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        DatePicker picker = findViewById(R.id.date_select_picker);
        picker.setMinDate(minTime);
        picker.setMaxDate(maxTime);
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(selectedTime);
        picker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        View today = findViewById(R.id.date_select_today);
        today.setVisibility(todayVisible ? View.VISIBLE : View.GONE);
        today.setOnClickListener(v -> {
            Calendar now = Calendar.getInstance();
            picker.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        });
        findViewById(R.id.date_select_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.date_select_confirm).setOnClickListener(v -> {
            Calendar picked = Calendar.getInstance();
            picked.setTimeInMillis(selectedTime);
            picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            dismiss();
            listener.onDateSelected(this, picked.getTimeInMillis());
        });
    }
}
