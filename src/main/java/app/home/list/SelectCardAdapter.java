/*
 * Shows card backgrounds, each a PositionItem holding a drawable id, as tiles with rounded
 * corners. Tapping a tile loads the same drawable into AppSettings.previewImage, which is the
 * ImageView CardAdapter stored when its picture was tapped, and then finishes the hosting
 * Activity. Failures fall back to an error drawable during bind and to an ErrorDialog on tap.
 */
package app.home.list;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.essay.app.image.glide.GlideApp;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.essay.app.common.BaseListAdapter;
import app.essay.config.AppSettings;
import app.ui.adapter.model.PositionItem;
import app.ui.dialog.ErrorDialog;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.app.AppApplication;

import lib.base.BaseAdapter;

public class SelectCardAdapter extends BaseListAdapter<PositionItem> {

    public Activity activity;

    public SelectCardAdapter(Context context) {
        super(context);
        // The context must be an Activity: the cast fails otherwise, and the tap handler calls
        // finish on the stored reference.
        this.activity = (Activity) context;
    }

    @Override
    public SelectCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectCardAdapter.SelectCardHolder();
    }

    public final class SelectCardHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        public ImageView cornerImage;

        private SelectCardHolder() {
            super(R.layout.select_card_item);
            this.cornerImage = (ImageView) this.findViewById(R.id.iv_card_corner);
        }

        @Override
        public void onBindView(final int position) {
            try {
                // Tile corners are rounded by 10dp here, while the same drawable gets 3dp when it
                // is applied to the card.
                GlideApp.with(AppApplication.appContext).load(SelectCardAdapter.this.items.get(position).imageId).transform(new MultiTransformation<>((new CenterCrop()), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, SelectCardAdapter.this.getResources().getDisplayMetrics())))).into(this.cornerImage);
            } catch (Exception e) {
                // Any exception while starting the load swaps in image_error_bg with the same crop
                // and rounding. Errors Glide reports later, during the load itself, do not reach
                // this catch.
                GlideApp.with(AppApplication.appContext).load(R.drawable.image_error_bg).transform(new MultiTransformation<>((new CenterCrop()), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, SelectCardAdapter.this.getResources().getDisplayMetrics())))).into(this.cornerImage);
            }

            this.cornerImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Apply the chosen card to the image that opened this screen
                            if (AppSettings.previewImage != null) {
                                // When previewImage is null, the screen still closes without
                                // applying anything. The 3dp rounding matches what CardAdapter
                                // uses for the card picture.
                                GlideApp.with(AppApplication.appContext).load(SelectCardAdapter.this.items.get(position).imageId).transform(new MultiTransformation<>((new CenterCrop()), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F, SelectCardAdapter.this.getResources().getDisplayMetrics())))).into(AppSettings.previewImage);
                            }
                            // finish is reached only when the load call above did not throw.
                            // Otherwise the catch shows the error dialog and the picker stays
                            // open.
                            SelectCardAdapter.this.activity.finish();
                        } catch (Exception e) {
                            ErrorDialog dialog = new ErrorDialog(SelectCardAdapter.this.context);
                            dialog.iconView.setImageResource(R.drawable.error_ic);
                            String text = SelectCardAdapter.this.getString(R.string.string_err);
                            dialog.messageView.setText(text);

                            dialog.show();
                        }
                    }
                }
            );
        }
    }
}
