/*
 * Button handler for Title2Fragment's no-data tip: confirm reruns the fragment's onRefresh with
 * its refresh layout, and cancel finishes the hosting activity.
 */
package app.ui.fragment.title;

import app.ui.dialog.DialogButtonListener;

import com.common.base.SettingItem;

public class Title2NoDataListener implements DialogButtonListener {

    public final Title2Fragment fragment;

    public Title2NoDataListener(Title2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive(SettingItem item) {
        fragment.onRefresh(fragment.refreshLayout);
    }

    @Override
    public void onNegative(SettingItem item) {
        fragment.getActivity().finish();
    }
}
