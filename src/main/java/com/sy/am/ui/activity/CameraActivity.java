/*
 * Opens the system camera to capture a photo or video into a file chosen by the caller. Calls to
 * start are handed to PermissionsAspect together with the storage and camera permissions listed in
 * its @Permissions annotation. initData builds the capture intent, points its output at the "file"
 * extra and launches it. It then forwards the camera's result code to the caller with the same
 * file and finishes.
 */
package com.sy.am.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.essay.app.base.BaseActivity;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.aop.DebugLog;
import com.sy.am.aop.Permissions;
import com.sy.am.aop.PermissionsAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import app.ui.callback.CameraStarter;

import java.io.File;
import java.lang.annotation.Annotation;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public final class CameraActivity extends BaseActivity {

    public interface OnCameraListener {

        /**
         * 选择图片
         */
        void onCapture(File file);

        /**
         * 取消选择
         */
        void onCancel();
    }

    public static JoinPoint.StaticPart startJoinPoint;
    public static Annotation startAnnotation;

    static {
        // Built once when the class loads: a static description of start, with its name, parameter
        // types and names and void return, which every call to start reuses for its join point.
        Factory factory = new Factory("CameraActivity.java", CameraActivity.class);
        startJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("9", "start",
                "com.sy.am.ui.activity.CameraActivity",
                "com.essay.app.base.BaseActivity:boolean:com.sy.am.ui.activity.CameraActivity$OnCameraListener",
                "activity:video:listener", "", "void"), 0);
    }

    /**
     * 跳转

     * @param video    是否录制视频
     * @param listener      拍照回调
     */
    @DebugLog
    @Permissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public static void start(BaseActivity activity, boolean video, OnCameraListener listener) throws NoSuchMethodException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        // Packs the three arguments, with video boxed as a Boolean, into a join point and a
        // CameraStarter closure that PermissionsAspect receives as its ProceedingJoinPoint.
        JoinPoint joinPoint = Factory.makeJP(startJoinPoint, null, null, new Object[]{activity, Conversions.booleanObject(video), listener});
        ProceedingJoinPoint proceedingJoinPoint = new CameraStarter(new Object[]{activity, Conversions.booleanObject(video), listener, joinPoint}).linkClosureAndJoinPoint(65536);
        // The @Permissions annotation is looked up by reflection only on the first call and is
        // cached in startAnnotation after that. This lookup is why start declares
        // NoSuchMethodException.
        if (startAnnotation == null) {
            startAnnotation = CameraActivity.class.getDeclaredMethod("start", BaseActivity.class, boolean.class, OnCameraListener.class).getAnnotation(Permissions.class);
        }
        PermissionsAspect.aspectOf().aroundJoinPoint(proceedingJoinPoint, (Permissions) startAnnotation);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        Intent intent;
        Bundle bundle = getBundle();
        if (bundle==null?false:bundle.getBoolean("video", false)) {
            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        // Both the permissions and an app able to handle the intent are required. If either is
        // missing, the user sees camera_launch_fail and the activity finishes without setting a
        // result.
        if (XXPermissions.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA) && intent.resolveActivity(getPackageManager()) != null) {

            File file = getSerializable("file");
            // The caller must supply the output file. Without it, the screen shows
            // camera_image_error and returns RESULT_CANCELED.
            if (file == null) {
                ToastUtils.show(R.string.camera_image_error);
                setResult(RESULT_CANCELED);
                finish();
                return;
            }

            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 需要注意这里需要的uri是Content uri而不是File uri
                uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Whatever result code the camera returns, the caller gets it with the same file
            // attached, so it can check for RESULT_OK before reading the file.
            startActivityForResult(intent, (resultCode, data) -> {
                setResult(resultCode, new Intent().putExtra("file", file));
                finish();
            });

            return;
        }

        ToastUtils.show(R.string.camera_launch_fail);
        finish();
    }

    @Override
    public void onClick(View v) {
    }
}
