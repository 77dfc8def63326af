/*
 * Bottom sheet that lists albums. The inner adapter reads the shared data list to draw each row
 * with its cover, name and remark, highlighting selected ones. Row clicks go to onItemClick, which
 * dismisses and hands the position and AlbumInfo to the AlbumListener. setData swaps the list and
 * redraws every row.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lib.base.anim.WindowAnimations;

import com.bumptech.glide.Glide;
import com.common.base.SettingItem;
import com.shenyang.student.high.school.classification.composition.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册选择对话框：从底部弹出，点击相册后交给 AlbumListener
 */
public final class AlbumDialog extends SettingItem.Builder<AlbumDialog> {

    private final RecyclerView recyclerView;
    /**
     * Starts as an empty list so the adapter reports zero rows before setData is called.
     */
    private List<AlbumInfo> data = new ArrayList<>();
    public AlbumListener listener;

    public AlbumDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_album);
        setGravity(Gravity.BOTTOM);
        setAnimStyle(WindowAnimations.BOTTOM_ENTER);
        recyclerView = findViewById(R.id.rv_album_list);
        recyclerView.setAdapter(new AlbumAdapter());
    }

    public AlbumDialog setData(List<AlbumInfo> data) {
        // The given list is stored as is, and the adapter reads it directly on every bind and
        // count.
        this.data = data;
        recyclerView.getAdapter().notifyDataSetChanged();
        return this;
    }

    public AlbumDialog setListener(AlbumListener listener) {
        this.listener = listener;
        return this;
    }

    private void onItemClick(int position) {
        // Captured before dismiss so the listener gets the dialog that was on screen.
        SettingItem dialog = getDialog();
        dismiss();
        if (listener != null) {
            listener.onSelected(dialog, position, data.get(position));
        }
    }

    private final class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An anonymous subclass is used because RecyclerView.ViewHolder is abstract.
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_album, parent, false)) {};
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than at bind time, so it follows
                    // any later changes to the list.
                    onItemClick(holder.getAdapterPosition());
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AlbumInfo info = data.get(position);
            // Glide loads the cover path into the icon view using the builder's context.
            Glide.with(getContext()).load(info.icon).into((ImageView) holder.itemView.findViewById(R.id.iv_album_icon));
            ((TextView) holder.itemView.findViewById(R.id.tv_album_name)).setText(info.name);
            ((TextView) holder.itemView.findViewById(R.id.tv_album_remark)).setText(info.remark);
            // Selected albums get the panda background and the rest get white; the background is
            // set on every bind because holders are reused across rows.
            holder.itemView.setBackgroundResource(info.select ? R.color.panda : R.color.white);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
