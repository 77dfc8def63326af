/*
 * Button handler for Title2Fragment's failed-search tip: confirm reruns onRefresh with the
 * fragment's refresh layout, and cancel finishes the hosting activity.
 */
package app.ui.fragment.title;

import app.ui.dialog.DialogButtonListener;

import com.common.base.SettingItem;

public class Title2SearchFailListener implements DialogButtonListener {
    public final Title2Fragment fragment;

    public Title2SearchFailListener(Title2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNegative(SettingItem item) {
        fragment.getActivity().finish();
    }

    @Override
    public void onPositive(SettingItem item) {
        fragment.onRefresh(fragment.refreshLayout);
    }
}
