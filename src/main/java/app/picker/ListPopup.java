/*
 * Builds a popup window whose content is a RecyclerView of strings, drawn on a white bubble
 * background that points toward its anchor. The constructor sets up the content view, copies size
 * and gravity from its layout params into the inherited builder fields, then attaches a
 * ListAdapter and registers itself as that adapter's click listener. setItems replaces the
 * adapter's list. A row click can dismiss the popup first, then passes the position and string to
 * itemListener. Fields such as width, height, gravity, contentView and popupWindow come from
 * BasePopupWindow.Builder.
 */
package app.picker;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.base.framework.BasePopupWindow;
import app.lib.base.anim.WindowAnimations;
import app.main.core.drawable.PopupBackgroundDrawable;

import java.util.Arrays;
import java.util.List;

import lib.base.BaseAdapter;

public final class ListPopup extends BasePopupWindow.Builder<ListPopup> implements BaseAdapter.OnItemClickListener {

    /**
     * When true, a row click closes the popup before the listener runs.
     */
    public boolean dismissOnSelect = true;
    public final ListAdapter adapter;
    public ItemSelectListener itemListener;

    public ListPopup(Context context) {
        super(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView = recyclerView;
        // If the window already exists, only its content is swapped. Otherwise the builder's size
        // and gravity are taken from the content view's layout params.
        if (isCreated()) {
            popupWindow.setContentView(recyclerView);
        } else {
            // These are the WRAP_CONTENT params set just above, so the copies below leave width
            // and height at WRAP_CONTENT.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            // Sizes are copied only while both builder dimensions are still WRAP_CONTENT, so an
            // explicit size is not overwritten.
            if (layoutParams != null
                    && width == ViewGroup.LayoutParams.WRAP_CONTENT
                    && height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                int newWidth = layoutParams.width;
                width = newWidth;
                if (isCreated()) {
                    popupWindow.setWidth(newWidth);
                } else {
                    ViewGroup.LayoutParams params = contentView != null ? contentView.getLayoutParams() : null;
                    if (params != null) {
                        params.width = newWidth;
                        contentView.setLayoutParams(params);
                    }
                }
                int newHeight = layoutParams.height;
                height = newHeight;
                if (isCreated()) {
                    popupWindow.setHeight(newHeight);
                } else {
                    ViewGroup.LayoutParams params = contentView != null ? contentView.getLayoutParams() : null;
                    if (params != null) {
                        params.height = newHeight;
                        contentView.setLayoutParams(params);
                    }
                }
            }
            // 重力为左上时从布局参数中取重力
            if (gravity == (Gravity.START | Gravity.TOP)) {
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    setGravity(((FrameLayout.LayoutParams) layoutParams).gravity);
                } else if (layoutParams instanceof LinearLayout.LayoutParams) {
                    setGravity(((LinearLayout.LayoutParams) layoutParams).gravity);
                } else {
                    setGravity(Gravity.CENTER);
                }
            }
        }

        // The adapter is built only after the content view is set up. The null Placeholder is
        // passed straight into the constructor.
        adapter = new ListAdapter(this.context, null);
        adapter.checkRecyclerViewState();
        // Row clicks are routed to onItemClick below.
        adapter.itemClickListener = this;
        recyclerView.setAdapter(adapter);

        PopupBackgroundDrawable.Builder builder = new PopupBackgroundDrawable.Builder(context);
        // TOP has no relative bits, so it stays TOP in both layout directions and the check below
        // passes.
        int direction = Gravity.getAbsoluteGravity(Gravity.TOP, context.getResources().getConfiguration().getLayoutDirection());
        if (direction != Gravity.LEFT && direction != Gravity.RIGHT && direction != Gravity.TOP && direction != Gravity.BOTTOM) {
            throw new IllegalArgumentException("are you ok?");
        }
        builder.popupGravity = direction;
        // CENTER is unchanged by layout direction. With popupGravity TOP it becomes
        // CENTER_HORIZONTAL in the branch below.
        int anchorViewGravity = Gravity.getAbsoluteGravity(Gravity.CENTER, context.getResources().getConfiguration().getLayoutDirection());
        if (anchorViewGravity == Gravity.CENTER) {
            if (builder.popupGravity == Gravity.LEFT || builder.popupGravity == Gravity.RIGHT) {
                anchorViewGravity = Gravity.CENTER_VERTICAL;
            } else if (builder.popupGravity == Gravity.TOP || builder.popupGravity == Gravity.BOTTOM) {
                anchorViewGravity = Gravity.CENTER_HORIZONTAL;
            }
        }
        // The anchor gravity must lie on the popup's edge. It may be CENTER_HORIZONTAL or
        // CENTER_VERTICAL, LEFT/RIGHT only when the popup side is TOP/BOTTOM, and TOP/BOTTOM only
        // when the side is LEFT/RIGHT. Any other value throws.
        if (anchorViewGravity != Gravity.CENTER_HORIZONTAL) {
            if (anchorViewGravity != Gravity.LEFT && anchorViewGravity != Gravity.RIGHT) {
                if (anchorViewGravity != Gravity.CENTER_VERTICAL) {
                    if (anchorViewGravity != Gravity.TOP && anchorViewGravity != Gravity.BOTTOM) {
                        throw new IllegalArgumentException("are you ok?");
                    }
                    if (builder.popupGravity == Gravity.TOP || builder.popupGravity == Gravity.BOTTOM) {
                        throw new IllegalArgumentException("are you ok?");
                    }
                }
            } else if (builder.popupGravity == Gravity.LEFT || builder.popupGravity == Gravity.RIGHT) {
                throw new IllegalArgumentException("are you ok?");
            }
        }
        builder.anchorGravity = anchorViewGravity;
        // 10dp of padding, for example 30px at density 3.0.
        builder.padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        builder.backgroundColor = Color.WHITE;
        if (builder.popupGravity == 0 || builder.anchorGravity == 0) {
            throw new IllegalArgumentException("are you ok?");
        }
        // The background is set on the list itself, so the padding below keeps rows inside the
        // drawn bubble.
        recyclerView.setBackground(new PopupBackgroundDrawable(builder, null));
        if (builder.padding > 0 || builder.topOffset > 0) {
            if (recyclerView.getPaddingTop() == 0
                    && recyclerView.getBottom() == 0
                    && recyclerView.getPaddingLeft() == 0
                    && recyclerView.getPaddingRight() == 0) {
                // The top inset also includes topOffset, leaving room above the first row. The
                // other three sides get just the padding.
                recyclerView.setPadding(builder.padding, builder.topOffset + builder.padding, builder.padding, builder.padding);
            }
        }
    }

    /**
     * Stores the gravity as absolute, so START becomes LEFT in left-to-right layouts and RIGHT in
     * right-to-left ones. CENTER and CENTER_VERTICAL also switch the animation, and an existing
     * window is updated at once.
     */
    public BasePopupWindow.Builder setGravity(int gravity) {
        // 居中或垂直居中时使用对应的动画样式
        if (gravity == Gravity.CENTER || gravity == Gravity.CENTER_VERTICAL) {
            animStyle = WindowAnimations.CENTER;
            if (isCreated()) {
                popupWindow.setAnimationStyle(animStyle);
            }
        }
        int direct = Gravity.getAbsoluteGravity(gravity, getResources().getConfiguration().getLayoutDirection());
        this.gravity = direct;
        return this;
    }

    public ListPopup setItems(String... list) {
        // Arrays.asList wraps the varargs array as a fixed-size list, which the adapter then reads
        // directly.
        List<String> arr = Arrays.asList(list);
        adapter.items = arr;
        // Redraws every row, because the whole list is replaced at once.
        adapter.notifyDataSetChanged();
        return this;
    }

    public ListPopup setItemListener(ItemSelectListener listener) {
        itemListener = listener;
        return this;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // The popup is dismissed before the listener is called, so the listener still gets the
        // popupWindow reference.
        if (dismissOnSelect) {
            dismiss();
        }
        if (itemListener != null) {
            // The value is looked up again in the adapter's current list by the clicked position.
            itemListener.onItemSelected(popupWindow, position, adapter.items.get(position));
        }
    }
}
