/*
 * Shows each String item as the text of a single TextView row taken from status_item.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.essay.app.common.BaseListAdapter;
import com.shenyang.student.high.school.classification.composition.R;
import lib.base.BaseAdapter;

public final class StatusAdapter extends BaseListAdapter<String> {

    public StatusAdapter(Context context) {
        super(context);
    }

    @Override
    public StatusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatusAdapter.StatusHolder();
    }

    public final class StatusHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        public final TextView statusText;

        private StatusHolder() {
            super(R.layout.status_item);
            // The view is looked up once when the holder is created, and binds only change its
            // text.
            this.statusText = (TextView) findViewById(R.id.tv_status_text);
        }

        @Override
        public void onBindView(int p) {
            // The row shows the string exactly as stored. A null entry gives an empty TextView.
            this.statusText.setText(StatusAdapter.this.items.get(p));
        }
    }
}
