/*
 * Shows image paths as a three-column grid of thumbnails with check boxes. A box is checked when
 * its path is in the selectedPaths list passed in at construction.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.essay.app.common.BaseListAdapter;
import com.essay.app.image.glide.GlideApp;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.app.AppApplication;

import java.util.List;
import lib.base.BaseAdapter;

public final class ImageSelectAdapter extends BaseListAdapter<String> {

    public final List<String> selectedPaths;

    public ImageSelectAdapter(Context context, List<String> selectedPaths) {
        super(context);
        // The list is kept by reference, so changes the caller makes to it show up the next time
        // each row is bound.
        this.selectedPaths = selectedPaths;
    }

    @Override
    public RecyclerView.LayoutManager generateDefaultLayoutManager(Context context) {
        // Supplies a three-column grid as the default layout manager.
        return new GridLayoutManager(context, 3);
    }

    @Override
    public ImageSelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageSelectAdapter.ImageSelectHolder();
    }

    public final class ImageSelectHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        public final ImageView thumbImage;

        public final CheckBox checkBox;

        private ImageSelectHolder() {
            super(R.layout.image_select_item);
            this.thumbImage = (ImageView) findViewById(R.id.iv_image_select_image);
            this.checkBox = (CheckBox) findViewById(R.id.iv_image_select_check);
        }

        @Override
        public void onBindView(int p) {
            String path = ImageSelectAdapter.this.items.get(p);
            // asBitmap decodes the path as a still bitmap, so an animated image shows a single
            // frame.
            GlideApp.with(AppApplication.appContext).asBitmap().load(path).into(this.thumbImage);

            // The check state is set on every bind from contains, which matches paths with equals.
            // A recycled holder therefore never keeps the check state of a previous path.
            this.checkBox.setChecked(selectedPaths.contains(path));
        }
    }
}
