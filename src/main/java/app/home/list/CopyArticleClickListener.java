/*
 * When tapped, copies the title text of an ImageListAdapter row with copyTextWithLink, reading
 * that text from the holder's titleView at tap time.
 */
package app.home.list;

import android.view.View;

import app.text.util.AppUtils;

public final class CopyArticleClickListener implements View.OnClickListener {
  public final ImageListAdapter.ImageViewHolder holder;

  public CopyArticleClickListener(ImageListAdapter.ImageViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View widget) {
    AppUtils.copyTextWithLink(holder.outerAdapter().context, holder.titleView.getText().toString(), false);
  }
}
