package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlavio.data.ShareInBatchListResult;
import com.garlavio.doriff.R;

import java.util.List;

/** The codes of a batch share: each code with the user who used it, or that it is still unused. */
public final class InviteCodeAdapter extends RecyclerView.Adapter<InviteCodeAdapter.Holder> {
    private final List<ShareInBatchListResult.SharedInBatchCodeListItem> codes;

    public InviteCodeAdapter(List<ShareInBatchListResult.SharedInBatchCodeListItem> codes) {
        this.codes = codes;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView code;
        final TextView detail;

        Holder(View view) {
            super(view);
            code = view.findViewById(R.id.code_text);
            detail = view.findViewById(R.id.code_detail);
            view.findViewById(R.id.code_share).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return codes.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invitation_code, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ShareInBatchListResult.SharedInBatchCodeListItem item = codes.get(position);
        Context context = holder.itemView.getContext();
        holder.code.setText(item.getCode());
        holder.detail.setText("USED".equals(item.getCodeStatus())
                ? context.getString(R.string.invitation_code_used_by, item.getNickName())
                : context.getString(R.string.invitation_code_unused));
    }
}
