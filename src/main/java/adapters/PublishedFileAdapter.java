package adapters;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.PublishedFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's published files: name on the first line, label and upload time on the second.
 */
public final class PublishedFileAdapter extends RecyclerView.Adapter<PublishedFileAdapter.Holder> {

    public final Context context;
    public final List<PublishedFile> items = new ArrayList<>();

    public PublishedFileAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PublishedFile file = items.get(position);
        holder.name.setText(file.getName());
        String time = DateFormat.getDateFormat(context).format(file.getUploadTime());
        holder.info.setText(file.getFileLabel() != null ? file.getFileLabel() + "  " + time : time);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView info;

        public Holder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
            info = view.findViewById(android.R.id.text2);
        }
    }
}
