/*
 * Shows Integer drawable resource ids, each set straight onto the row's ImageView.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.essay.app.common.BaseListAdapter;
import com.shenyang.student.high.school.classification.composition.R;
import lib.base.BaseAdapter;

public final class GuideAdapter extends BaseListAdapter<Integer> {

    public GuideAdapter(Context context) {
        super(context);
    }

    @Override
    public GuideHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuideAdapter.GuideHolder();
    }

    public final class GuideHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        public final ImageView guideImage;

        private GuideHolder() {
            super(R.layout.guide_item);
            // The holder's root view is used as the ImageView itself, so guide_item must have an
            // ImageView at its root or this cast fails.
            this.guideImage = (ImageView) this.itemView;
        }

        @Override
        public void onBindView(int i) {
            // intValue unboxes the stored id, so a null entry would throw NullPointerException.
            this.guideImage.setImageResource(GuideAdapter.this.items.get(i).intValue());
        }
    }
}
