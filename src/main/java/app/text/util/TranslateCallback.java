/*
 * Retrofit callback for the translation request from AppUtils.translateAndShowResult: a reply with
 * at least one result shows the first translated text in a dialog whose copy and send buttons go
 * to a ShareActionListener, while failures and empty replies show an error toast. The context and
 * withLink given at construction are read later by that listener.
 */
package app.text.util;

import android.content.Context;
import android.widget.Toast;

import app.ui.dialog.TipDialog;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.app.AppApplication;
import com.sy.am.shenyang.baidu.RespondBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TranslateCallback implements Callback<RespondBean> {
    public final Context context;
    public final boolean withLink;//分享和复制时附带应用链接

    public TranslateCallback(Context context, boolean withLink) {
        this.context = context;
        this.withLink = withLink;
    }

    @Override
    public void onResponse(Call<RespondBean> call, Response<RespondBean> response) {
        RespondBean result = response.body();
        // An error answer (HTTP error, error_code, no or an empty trans_result) shows the error toast.
        if (result == null || result.getTrans_result() == null || result.getTrans_result().isEmpty()) { onFailure(call, null); return; }
        //显示
        final String text = result.getTrans_result().get(0).getDst() + "";
        TipDialog dialog = new TipDialog(context);
        dialog.messageView.setText(text);
        dialog.confirmView.setText(context.getString(R.string.string_copy));
        dialog.setCancel(context.getString(R.string.string_send));
        dialog.listener = new ShareActionListener(this, text);
        dialog.show();
    }

    @Override
    public void onFailure(Call<RespondBean> call, Throwable t) {
        Toast.makeText(AppApplication.appContext, context.getString(R.string.string_err), Toast.LENGTH_SHORT).show();
    }
}
