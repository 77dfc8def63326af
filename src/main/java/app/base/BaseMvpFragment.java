/*
 * Base fragment that inflates the layout given by getLayoutId and calls initView right after, so
 * subclasses can look up views there. It calls showData once on the first onResume after each view
 * creation, because onCreateView clears the loaded flag. findViewById reads the inflated root, so
 * it only works between inflation and onDestroyView, which drops the root.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.essay.app.base.BaseActivity;

/**
 * 碎片基类：加载布局后调用 initView，第一次可见时调用 showData。
 */
public abstract class BaseMvpFragment<A extends BaseActivity> extends Fragment implements View.OnClickListener {

    private View rootView;

    private boolean loaded;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void showData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loaded = false;
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            showData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    /**
     * Empty default, so subclasses can pass this fragment as a click listener and override it only
     * when needed.
     */
    @Override
    public void onClick(View view) {
    }

    public <V extends View> V findViewById(int id) {
        return rootView.findViewById(id);
    }

    public Bundle getBundle() {
        return getArguments();
    }
}
