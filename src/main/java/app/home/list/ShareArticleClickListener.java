package app.home.list;

import android.app.Activity;
import android.view.View;

import app.essay.style.MessageMenus;

/**
 * Opens the text menu for an ImageListAdapter row, using titleView's text at tap time.
 */
public final class ShareArticleClickListener implements View.OnClickListener {
  public final ImageListAdapter.ImageViewHolder holder;

  public ShareArticleClickListener(ImageListAdapter.ImageViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View widget) {
    // The cast requires outerAdapter().context to be an Activity, or the tap throws ClassCastException.
    MessageMenus.showTextMenu((Activity) holder.outerAdapter().context, holder.imageView, holder.titleView.getText().toString(), holder.titleView);
  }
}
