/*
 * Shows UniversalData items as cards, each with the getData1 text, its getData1Sorting number, an
 * optional picture and a row of action buttons. Each bind checks AppSettings for whether pictures
 * show. It loads the picture named fotor_ plus the fotorIds entry at the same position, sets the
 * collect icon from getCollectionData1, and installs listeners for bold toggling, saving the card
 * as an image, copying, sending, collecting, sharing and picking a new picture. The copy and share
 * buttons use CopyTextClickListener and ShareCardClickListener, which reach the adapter's context
 * through outerAdapter. Tapping the picture stores it in AppSettings.previewImage before the image
 * menu opens.
 */
package app.home.list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.essay.app.image.glide.GlideApp;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.essay.app.common.BaseListAdapter;
import app.essay.config.AppSettings;
import app.essay.style.MessageMenus;
import app.text.util.AppUtils;
import app.util.ViewHelper;
import com.hjq.toast.ToastUtils;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.app.AppApplication;
import com.sy.am.shenyang.data.UniversalData;

import java.util.List;

import lib.base.BaseAdapter;

/**
 * Card rows for UniversalData items. When showImages is on, fotorIds gives the number of each row's
 * fotor_ drawable.
 */
public class CardAdapter extends BaseListAdapter<UniversalData> {

    /**
     * Indexed by the same position as items, so it needs at least as many entries whenever
     * showImages is on.
     */
    public List<Integer> fotorIds;

    public CardAdapter(Context context, List<Integer> fotorIds) {
        super(context);
        // The list is kept by reference, not copied, so later changes made through the caller's
        // reference show up on the next bind.
        this.fotorIds = fotorIds;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout comes from the id given to the holder's base constructor, so parent and
        // viewType go unused.
        return new CardAdapter.CardHolder();
    }

	public final class CardHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        public final TextView dataText;
                 
        public TextView numberText;

        public ImageView cardImage;

        public ImageView collectButton;

        public ImageView moreButton;

        public ImageView saveButton;

        public ImageView copyButton;

        public ImageView sendButton;

        private CardHolder() {
            super(R.layout.card_list_item);
            this.dataText = (TextView) this.findViewById(R.id.tv_list_data_test);
            // Unlike ArticleAdapter, size and spacing are set once when the holder is built. A
            // setting changed later therefore reaches only holders created after the change.
            this.dataText.setTextSize(AppSettings.defaultFontSize);
            this.dataText.setLetterSpacing((float) AppSettings.letterSpacing);
            this.numberText = (TextView) this.findViewById(R.id.tv_list_data_number);
            this.cardImage = (ImageView) this.findViewById(R.id.image_list_data);
            this.collectButton = (ImageView) this.findViewById(R.id.image_shoucang);
            this.moreButton = (ImageView) this.findViewById(R.id.image_more);
            this.saveButton = (ImageView) this.findViewById(R.id.image_save);
            this.copyButton = (ImageView) this.findViewById(R.id.image_copy);
            this.sendButton = (ImageView) this.findViewById(R.id.image_send);
        }

        @Override
        public void onBindView(int p) {
            UniversalData item = CardAdapter.this.items.get(p);
            final String title = item.getData1();
            final String text = item.getCollectionData1();

            this.dataText.setText(title);
            if (AppSettings.showImages) {       
                cardImage.setVisibility(View.VISIBLE);
                // Builds the drawable name from fotorIds, so an entry of 7 gives fotor_7, and
                // resolves it to an id with getResourceId. The picture is then cropped to fill and
                // its corners are rounded by 3dp converted with the display density. At density
                // 2.625 that is 7.875, which the int cast truncates to 7px.
                GlideApp.with(AppApplication.appContext).load(AppUtils.getResourceId(CardAdapter.this.context, "drawable", ViewHelper.newBuilder("fotor_").append(fotorIds.get(p)).toString())).transform(new MultiTransformation<>((new CenterCrop()), new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F, CardAdapter.this.getResources().getDisplayMetrics())))).into(cardImage);
            } else {
                // GONE hides the picture and frees its space. No load is made, so fotorIds is not
                // read for this row.
                cardImage.setVisibility(View.GONE);
            }

            // The scrolling movement method lets text longer than the view's height scroll inside
            // the view.
            this.dataText.setMovementMethod(ScrollingMovementMethod.getInstance());

            // Concatenating an empty string turns the sorting value into its string form before it
            // reaches setText.
            this.numberText.setText(item.getData1Sorting() + "");

            this.dataText.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This uses the same identity test as the article rows: only the shared
                        // bold instance from defaultFromStyle counts as bold.
                        if (CardAdapter.CardHolder.this.dataText.getTypeface() == Typeface.defaultFromStyle(Typeface.BOLD)) {
                           CardAdapter.CardHolder.this.dataText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        } else {
                            CardAdapter.CardHolder.this.dataText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                    }
                }
            );

            this.saveButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Passes the whole ll_card view to saveViewImage. Any exception thrown
                            // while saving is caught below and shown as the string_err toast, so
                            // the tap does not crash.
                            AppUtils.saveViewImage(
                                CardAdapter.CardHolder.this.outerAdapter().context,
                               CardAdapter.CardHolder.this.findViewById(R.id.ll_card),
                                null,
                                null,
                                null
                            );
                        } catch (Exception e){
                            ToastUtils.show(R.string.string_err);
                        };
                    }
                }
            );

            // A new listener is made on each bind. It reads dataText when tapped, so it copies
            // whatever text the row shows at that moment.
            this.copyButton.setOnClickListener(new CopyTextClickListener(this));

            this.sendButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is read when the button is tapped, not captured at bind time,
                        // and the ll_card view is passed along with it to the send menu.
                        MessageMenus.showSendMenu(
                            CardAdapter.CardHolder.this.outerAdapter().context,
                            CardAdapter.CardHolder.this.dataText.getText().toString(),
                            CardAdapter.CardHolder.this.findViewById(R.id.ll_card),
                            null,
                            null,
                            null
                        );
                    }
                }
            );

            // At bind time the icon follows getCollectionData1: red when it holds text, grey when
            // it is null or empty.
            if (text != null && !text.equals("")) {
                this.collectButton.setImageResource(R.drawable.ic_shoucang_red_48);
            } else {
                this.collectButton.setImageResource(R.drawable.ic_shoucang_huise_48);
            }

            this.collectButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap decides from isCollected on the title captured at bind time. It
                        // then flips both the stored collection and the icon, so a second tap
                        // undoes the first.
                        if (AppUtils.isCollected(title)) {
                            AppUtils.clearCollection(title);
                            CardAdapter.CardHolder.this.collectButton.setImageResource(R.drawable.ic_shoucang_huise_48);
                        } else {
                            AppUtils.addCollection(title);
                            CardAdapter.CardHolder.this.collectButton.setImageResource(R.drawable.ic_shoucang_red_48);
                        }
                    }
                }
            );

            // Share hands the card picture, the current text and the text view to showTextMenu
            // through ShareCardClickListener.
            this.moreButton.setOnClickListener(new ShareCardClickListener(this));

            this.cardImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remember which image a chosen card should later replace
                        ImageView image = (AppSettings.previewImage = CardAdapter.CardHolder.this.cardImage);
                        // The cast requires outerAdapter().context to be an Activity, or the tap throws
                        // ClassCastException.
                        MessageMenus.showImageMenu((Activity) CardAdapter.CardHolder.this.outerAdapter().context, image);
                    }
                }
            );
        }

        /**
         * Lets the top-level listener classes reach the enclosing adapter and its context from a
         * holder.
         */
        final CardAdapter outerAdapter() {
            return CardAdapter.this;
        }
    }
}
