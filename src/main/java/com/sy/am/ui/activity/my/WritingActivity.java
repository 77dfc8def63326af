/*
 * Lets the user write a piece with a title and body and save it locally from the title bar's right
 * button. Saving checks the title, then the body, showing an error dialog and stopping at the
 * first empty one. Otherwise it stores a UniversalData record with head "my_writing" and shows a
 * success dialog. The body's maximum line count follows the soft keyboard, tight while it is shown
 * and loose while it is hidden.
 */
package com.sy.am.ui.activity.my;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.essay.app.base.BaseActivity;
import app.ui.dialog.ErrorDialog;
import app.util.KeyboardListener;
import com.ui.base.action.KeyboardUtils;
import ui.listeners.card.WritingInitRunnable;

import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.shenyang.data.UniversalData;

public class WritingActivity extends BaseActivity implements
        KeyboardListener.OnKeyboardChangeListener, TextView.OnEditorActionListener {

    public EditText titleEdit;
    public EditText contentEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_writing;
    }

    @Override
    public void initView() {
        titleEdit = (EditText) findViewById(R.id.article_title);
        contentEdit = (EditText) findViewById(R.id.article_test);
        // The method reference is equivalent to passing this, since the activity implements
        // OnEditorActionListener.
        contentEdit.setOnEditorActionListener(this::onEditorAction);//编辑框收到回车消息触发的事件
    }

    @Override
    public void initData() {
        // The keyboard listener is attached after 500 ms rather than immediately, giving the layout time to
        // finish first.
        postDelayed(new WritingInitRunnable(WritingActivity.this), 500);
    }


    /**
     * {@link View.OnClickListener}
     */
    @Override
    public void onClick(View view) {

    }
    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onRightClick(View view) {
        String titleText = titleEdit.getText().toString();
        String contentText = contentEdit.getText().toString();

        // Only an exactly empty title is rejected; a title of spaces, e.g. "  ", passes and is
        // saved.
        if(titleText == null || titleText.equals("")){
            ErrorDialog messageDialog = new ErrorDialog(WritingActivity.this);
            messageDialog.setIcon(R.drawable.error_ic);
            messageDialog.setMessage(getString(R.string.string_input_title_null));
            messageDialog.show();
            return;
        }
        if(contentText == null || contentText.equals("")){
            ErrorDialog messageDialog = new ErrorDialog(WritingActivity.this);
            messageDialog.setIcon(R.drawable.error_ic);
            messageDialog.setMessage(getString(R.string.string_input_context_null));
            messageDialog.show();
            return;
        }

        // Each save builds a new UniversalData, with the title in title2 and the body in data1;
        // the head "my_writing" is the same key Title2ListActivity passes to its fragment for the
        // my-writing list.
        UniversalData universalData = new UniversalData();
        universalData.setHead("my_writing");
        universalData.setTitle2(titleText);
        universalData.setData1(contentText);
        universalData.save();

        // The success message reuses ErrorDialog, with the finish icon instead of the error icon.
        final ErrorDialog messageDialog = new ErrorDialog(WritingActivity.this);
        messageDialog.setIcon(R.drawable.finish_ic);
        messageDialog.setMessage(getString(R.string.string_save_ok));
        messageDialog.show();
    }

    /**
     * {@link KeyboardUtils}
     */
    @Override
    public void showKeyboard(View view) {
        KeyboardUtils.show(this, view);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardUtils.hide(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardUtils.toggle(this, view);
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        // While the keyboard is up the body is capped at 10 lines; the 100000 set when it hides
        // lifts the cap in practice.
        contentEdit.setMaxLines(10);    // 键盘显示的时候限制文本框内容的最大行数
    }

    @Override
    public void onKeyboardHidden() {
        contentEdit.setMaxLines(100000); // 键盘隐藏的时候放宽文本框内容的最大行数
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning false leaves the editor action unhandled, so the field's default behavior for
        // that action still runs.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
