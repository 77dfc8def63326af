/*
 * Shows images given as strings, loading each one with Glide into a zoomable PhotoView that is the
 * row's root view.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.essay.app.common.BaseListAdapter;
import com.essay.app.image.glide.GlideApp;
import com.github.chrisbanes.photoview.PhotoView;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.app.AppApplication;
import lib.base.BaseAdapter;

public final class ImagePreviewAdapter extends BaseListAdapter<String> {

    public ImagePreviewAdapter(Context context) {
        super(context);
    }

    @Override
    public ImagePreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImagePreviewAdapter.ImagePreviewHolder();
    }

    public final class ImagePreviewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        public final PhotoView previewImage;

        private ImagePreviewHolder() {
            super(R.layout.image_preview_item);
            // The cast requires the root of image_preview_item to be a PhotoView.
            this.previewImage = (PhotoView) this.itemView;
        }

        @Override
        public void onBindView(int p) {
            // Glide is started with the application context, so the request is not tied to the
            // lifecycle of the screen showing the preview.
            GlideApp.with(AppApplication.appContext).load(ImagePreviewAdapter.this.items.get(p)).into(this.previewImage);
        }
    }
}
