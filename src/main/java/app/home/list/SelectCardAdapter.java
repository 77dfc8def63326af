package app.home.list;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import b.y.s;

import c.c.a.p.l_2;
import c.c.a.p.v.c.i_2;
import c.c.a.p.v.c.z;

import com.essay.app.common.BaseListAdapter;
import app.essay.config.AppSettings;
import com.essay.app.loader.glide.GlideImageRequest;
import app.ui.adapter.model.PositionItem;
import com.essay.app.ui.dialog.ErrorDialog;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.app.AppApplication;

/**
 * Grid of card choices. A tap applies the chosen card to AppSettings.previewImage and closes the
 * activity.
 */
public class SelectCardAdapter extends BaseListAdapter<PositionItem> {

    public Activity activity;

    public SelectCardAdapter(Context context) {
        super(context);
        // The context must be an Activity, or construction throws ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public SelectCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectCardAdapter.SelectCardHolder();
    }

    public final class SelectCardHolder extends c.g.b.e_2<c.g.b.e_2<?>.d_2>.d_2 {

        public ImageView cornerImage;

        private SelectCardHolder() {
            super(R.layout.select_card_item);
            this.cornerImage = (ImageView) this.findViewById(R.id.iv_card_corner);
        }

        @Override
        public void c(final int position) {
            // On any exception, image_error_bg is requested instead with the same 10 dp value,
            // e.g. 30 px at density 3.0.
            try {
                ((GlideImageRequest) s.g0(AppApplication.appContext).r(SelectCardAdapter.this.items.get(position).position).v(new l_2<>((new i_2()), new z((int) TypedValue.applyDimension(1, 10.0F, SelectCardAdapter.this.getResources().getDisplayMetrics()))), true)).E(this.cornerImage);
            } catch (Exception e) {
                ((GlideImageRequest) s.g0(AppApplication.appContext).r(R.drawable.image_error_bg).v(new l_2<>((new i_2()), new z((int) TypedValue.applyDimension(1, 10.0F, SelectCardAdapter.this.getResources().getDisplayMetrics()))), true)).E(this.cornerImage);
            }

            this.cornerImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The 3 dp value here is the same one CardAdapter uses for its card image.
                        // previewImage is null when no card image was tapped first; then the
                        // screen just closes.
                        try {
                            // Apply the chosen card to the image that opened this screen
                            if (AppSettings.previewImage != null) {
                                ((GlideImageRequest) s.g0(AppApplication.appContext).r(SelectCardAdapter.this.items.get(position).position).v(new l_2<>((new i_2()), new z((int) TypedValue.applyDimension(1, 3.0F, SelectCardAdapter.this.getResources().getDisplayMetrics()))), true)).E(AppSettings.previewImage);
                            }
                            // finish is inside the try, so any failure shows the error dialog
                            // instead and the screen stays open.
                            SelectCardAdapter.this.activity.finish();
                        } catch (Exception e) {
                            // The dialog uses the adapter's context and shows the generic
                            // string_err message.
                            ErrorDialog dialog = new ErrorDialog(SelectCardAdapter.this.a);
                            dialog.iconView.setImageResource(R.drawable.error_ic);
                            String text = SelectCardAdapter.this.getString(R.string.string_err);
                            dialog.messageView.setText(text);

                            dialog.u();
                        }
                    }
                }
            );
        }
    }
}
