package app.text.util;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.essay.config.AppSettings;
import app.ui.text.SaveImageListener;
import app.ui.dialog.DialogButtonListener;
import app.ui.dialog.ErrorDialog;
import app.ui.dialog.SelectDialog;
import app.ui.dialog.SelectionListener;
import app.ui.dialog.TipDialog;

import com.common.base.SettingItem;
import com.github.stuxuhai.jpinyin.ChineseHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.shenyang.student.high.school.classification.composition.R;
import com.sy.am.app.AppApplication;
import com.sy.am.shenyang.baidu.BaiduTranslateService;
import com.sy.am.shenyang.baidu.MD5Utils;
import com.sy.am.shenyang.baidu.RespondBean;
import com.sy.am.shenyang.data.UniversalData;

import kotlin.collections.EmptyList;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.reflect.KClass;
import kotlin.sequences.Sequence;
import kotlin.sequences.TransformingSequence;
import kotlin.text.StringsKt;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.RealBufferedSink;
import okio.RealBufferedSource;
import okio.SegmentedByteString;
import okio.Sink;
import okio.Source;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;

import org.litepal.LitePal;

/**
 * utility   一些工具
 */
public final class AppUtils {
    /**
     * 根据类型和名称获取资源ID
     */
    public static int getResourceId(Context context, String type, String name) {
        // Resources.getIdentifier returns 0 when no resource of that type and name exists in this
        // package, and any exception is printed and also leaves 0, so callers must treat 0 as not
        // found. Example: type "drawable" with name "error_ic" is looked up under
        // context.getPackageName().
        int id = 0;
        try {
            id = context.getResources().getIdentifier(name, type, context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Maps a Kotlin class to its boxed Java class: a primitive class such as int.class becomes
     * Integer.class, while any non-primitive class is returned as getJClass gives it. The cast to
     * ClassBasedDeclarationContainer expects a KClass from the standard Kotlin JVM implementation.
     */
    public static final <T> Class<T> toJavaClass(KClass<T> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "$this$javaObjectType");
        Class a = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (!a.isPrimitive()) {
            return a; // Not primitive - return the original class
        }
        switch (a.getName()) {
            case "boolean": a = Boolean.class; break;
            case "byte": a = Byte.class; break;
            case "char": a = Character.class; break;
            case "short": a = Short.class; break;
            case "int": a = Integer.class; break;
            case "float": a = Float.class; break;
            case "long": a = Long.class; break;
            case "double": a = Double.class; break;
            case "void": a = Void.class;
        }
        // .name returns the JVM notation for the class. It is the same for all primitive classes we are
        // mapping here.
        // We only handle classes with this notation. For other classes (including arrays) - return
        // the original Java class.
        return a;
    }

    /**
     * 生成随机整型数字
     */
    public static int randomInt(int min, int max) {
        double result = min;
        try {
            double rd = Math.random();
            // Math.random() lies in [0, 1), so the value lies in [min, max + 1) and the int cast
            // drops the fraction, giving min..max for non-negative bounds. Example: min 1, max 6
            // and rd 0.5 give 0.5 * 6 + 1 = 4.0, returned as 4.
            result = (rd * (max - min + 1)) + min;
            return (int) result;
        } catch (Exception e) {
            return (int) result;
        }
    }

    /**
     * 生成随机字符串
     */
    public static String randomString(int length) {
        // The base holds 62 characters, 26 lower-case letters, 26 upper-case letters and 10
        // digits, so nextInt(62) picks each with equal chance; a length of 0 or below returns an
        // empty string.
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(62);
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    /**
     * 获取签名的SHA1指纹
     */
    public static String getSignatureSha1(Context context) {
        try {
            // GET_SIGNATURES fills packageInfo.signatures, and only the first entry is hashed, so
            // with several signers the result describes just that one.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature sig = packageInfo.signatures[0];
            byte[] signBytes = sig.toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] shaSig = md.digest(signBytes);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < shaSig.length; i++) {
                // Each digest byte is masked to 0..255, written as upper-case hex, left-padded to
                // two digits and followed by a colon. Example: bytes 0x0A and 0xFF give "0A:FF:"
                // before the trailing colon is cut.
                String hex = Integer.toHexString(shaSig[i] & 0xFF).toUpperCase(Locale.US);
                if (hex.length() == 1) {
                    sb.append("0");
                }
                sb.append(hex);
                sb.append(":");
            }
            // Dropping the last character removes the final colon, so a 20-byte SHA-1 digest
            // yields 20 hex pairs joined by 19 colons.
            String finger_print = sb.toString().substring(0, sb.length() - 1); // 指纹（Signature SHA1）
            return finger_print;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached when the package lookup or the digest algorithm fails; callers get null, not an
        // empty string.
        return null;
    }

    /**
     * 初始化语言
     */
    public static int initLanguage(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                "sy-TEXT-Language", Context.MODE_PRIVATE);
        // The stored index goes into AppSettings.languageIndex first. When AppSettings.followSystemLanguage is
        // set, it is replaced by the index taken from the locale and saved through setLanguage.
        AppSettings.languageIndex = preferences.getInt("sy-TEXT-Language", 0);
        if (AppSettings.followSystemLanguage) {//根据app语言做相应显示
            int language = 0;//0为简体中文 1为繁体中文 2为非中文
            // Classification of the configuration locale: language zh with a zh-Hans tag gives 0;
            // zh with a zh-Hant tag or any country other than CN gives 1, e.g. zh-TW, and a bare
            // zh with no country also gives 1; plain zh-CN gives 0; every other language, e.g.
            // en-US, gives 2.
            Locale locale = context.getResources().getConfiguration().locale;
            String languageNow = locale.getLanguage();
            if (languageNow.equals("zh")) {//首先检查是否为中文
                if (locale.toLanguageTag().contains("zh-Hans")) {//简体中文
                    language = 0;
                } else {
                    if (locale.toLanguageTag().contains("zh-Hant") || !locale.getCountry().equals("CN")) {
                        language = 1;
                    } else {
                        language = 0;
                    }
                }
            } else {
                language = 2;
            }
            AppSettings.languageIndex = language;
            // Persisting the detected index means the stored preference holds it too, so it is
            // what a later call reads if followSystemLanguage is turned off.
            AppUtils.setLanguage(AppSettings.languageIndex, context);
        } else {
            // Only stored values above 2 are returned as 0. AppSettings.languageIndex keeps the
            // stored value.
            if (AppSettings.languageIndex > 2) {
                return 0;
            }
        }
        return AppSettings.languageIndex;
    }

    /**
     * 获取字距
     */
    public static double getLetterSpacing(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                "sy-TEXT_LETTERS_SPACING", Context.MODE_PRIVATE);
        // setLetterSpacing stores the value as a string, e.g. "0.3", and Double.valueOf parses it
        // back, with "0.1" as the default when nothing is stored. A stored string that is not a
        // number throws NumberFormatException here, and AppSettings.letterSpacing is overwritten
        // on every call.
        AppSettings.letterSpacing = Double.valueOf(preferences.getString("sy-TEXT_LETTERS_SPACING", "0.1"));
        return AppSettings.letterSpacing;
    }

    /**
     * 查找今天浏览的文章
     */
    public static List<UniversalData> findTodayReadArticles() {
        // isArticlesRead is compared for equality with todayDate(), so only rows marked with the
        // current yyyy-MM-dd string match; rows imported with an empty flag never do.
        List<UniversalData> universalDataList = LitePal
                .where("isArticlesRead = ?", "" + AppUtils.todayDate())
                .find(UniversalData.class);
        return universalDataList;
    }

    /**
     * 查找收集
     */
    public static List<UniversalData> findUniqueCollections() {
        //查找收藏的 不能重复
        Set<String> stringHashSet = new HashSet<>();
        // like '%1%' matches any flag containing 1. addCollection sets "1" and clearCollection
        // sets "". Only data1, collectionData1 and data1Sorting (the cards' number) are loaded.
        List<UniversalData> universalDataList = LitePal.select("data1", "collectionData1", "data1Sorting")
                .where("collectionData1 like ?", "%1%")
                .find(UniversalData.class);
        List<UniversalData> resultUniversalDataList = new ArrayList<>();
        if (stringHashSet.size() > 0) {
            stringHashSet.clear();
        }
        // Keeps the first row for each distinct data1 text in query order and skips rows whose
        // data1 is null or empty. Example: rows with data1 A, B, A and "" return the first A and
        // B.
        for (UniversalData universalData : universalDataList) {
            String content = universalData.getData1();
            boolean isAdd = false;
            if (content != null && !content.equals("")) {
                //判断这个文章内容是否已经存在
                isAdd = !stringHashSet.contains(content);
                if (isAdd) {
                    isAdd = stringHashSet.add(content);
                }
                if (isAdd) {
                    resultUniversalDataList.add(universalData);
                }
            }
        }
        return resultUniversalDataList;
    }

    /**
     * 查找收集的文章标题
     */
    public static List<UniversalData> findCollectionTitles() {
        // Same like '%1%' flag test as the data1 favourites, but on collectionTitle2; rows are not
        // de-duplicated, and only title2, collectionTitle2 and data1 are filled in the returned
        // objects.
        List<UniversalData> universalDataList = LitePal.select("title2", "collectionTitle2", "data1")
                .where("collectionTitle2 like ?", "%1%")
                .find(UniversalData.class);
        return universalDataList;
    }

    /**
     * 查找数据
     */
    public static List<UniversalData> searchArticles(String content, int tag) {
        // The trimmed content is wrapped in % wildcards, e.g. " spring " becomes "%spring%", and
        // tag 0 searches title2, tag 1 data1, tag 2 either column. Null or empty content, or a tag
        // outside 0..2, returns null rather than an empty list, so callers must check for null;
        // whitespace-only content passes the first check and becomes "%%", which matches every
        // row.
        if (content != null && !content.equals("")) {
            content = content.trim();
            if (tag == 0) {
                //标题
                return LitePal
                        .where("title2 like ?", "%" + content + "%")
                        .find(UniversalData.class);
            } else if (tag == 1) {
                //内容
                return LitePal
                        .where("data1 like ?", "%" + content + "%")
                        .find(UniversalData.class);
            } else if (tag == 2) {
                //标题+内容
                return LitePal
                        .where("title2 like ? or data1 like ?", "%" + content + "%", "%" + content + "%")
                        .find(UniversalData.class);
            }
        }
        return null;
    }

    /**
     * 打开应用商店中的开发者页面
     */
    public static void rateApp(Context context) {
        // setPackage limits the VIEW intent to the Play Store app; if that app is not installed,
        // startActivity throws and the catch shows the error toast.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://play.google.com/store/search?q=pub:Example Studio"));
            intent.setPackage("com.android.vending");
            context.startActivity(intent);
        } catch (Exception e) {
            showToast(context.getString(R.string.string_err));
        }
    }

    /**
     * 弹出评分窗口
     */
    public static void showInviteDialog(final Context context) {
        // Rating invitation: the positive button opens this app's details page in the Play Store
        // app, and the negative button runs no code.
        TipDialog dialog = new TipDialog(context);
        dialog.titleView.setText(context.getString(R.string.string_invite_score));
        dialog.messageView.setText(context.getString(R.string.string_invite_score_msg_));
        dialog.confirmView.setText(context.getString(R.string.string_to_score));
        dialog.setCancel(context.getString(R.string.string_next_time));
        dialog.listener = new DialogButtonListener() {
            @Override
            public void onPositive(SettingItem baseDialog) {
                //点击评分
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.composition"));
                    intent.setPackage("com.android.vending");
                    // As in rateApp, a missing store app makes startActivity throw, which is
                    // reported with the error toast.
                    context.startActivity(intent);
                } catch (Exception e) {
                    showToast(context.getString(R.string.string_err));
                }
            }

            @Override
            public void onNegative(SettingItem baseDialog) {

            }
        };
        dialog.show();
    }

    /**
     * 保存一张图片
     */
    public static void saveViewImage(Context context, final View view, List<View> viewListGone,
                                     List<View> viewListVisibility, List<EditText> editTextList) throws IOException {
        //开始保存图片
        if (view == null) {
            return;
        }
        // Cursors are hidden before the capture so a caret is not drawn into the image, and shown
        // again at the end.
        if (editTextList != null) {
            if (editTextList.size() > 0) {
                for (EditText editText : editTextList) {
                    editText.setCursorVisible(false);
                }
            }
        }
        try {
            Bitmap bitmap = AppUtils.captureView(view);
            // insertImage stores the bitmap in the device's image collection and returns its
            // content URI as a string; a null result makes Uri.parse throw, which sends control to
            // the fallback in the catch.
            Uri bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(
                    context.getContentResolver(),
                    bitmap, null, null));
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            ToastUtils.show(context.getString(R.string.string_save_ok));
        } catch (Exception e) {
            // Fallback when the media store insert fails: with both storage permissions granted,
            // the view is written as a PNG into the public Downloads folder named "sy" plus four
            // random characters, e.g. syA9k2.png, and this path casts context to Activity, so it
            // needs an Activity. Without the permissions a dialog asks for them, with a
            // SaveImageListener built from the same context and view as its button listener.
            if (XXPermissions.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AppUtils.saveViewToFile((Activity) context, view, Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).toString()
                        + "/sy" + AppUtils.randomString(4) + ".png");
                ToastUtils.show(context.getString(R.string.string_save_ok));
            } else {
                TipDialog dialog = new TipDialog(context);
                dialog.titleView.setText(context.getString(R.string.string_request_permission));
                dialog.messageView.setText(context.getString(R.string.string_request_permission_description));
                dialog.confirmView.setText(context.getString(R.string.common_confirm));
                dialog.setCancel(context.getString(R.string.common_cancel));
                dialog.listener = new SaveImageListener(context, view);
                dialog.show();
            }
        }
        if (editTextList != null) {
            if (editTextList.size() > 0) {
                for (EditText editText : editTextList) {
                    editText.setCursorVisible(true);
                }
            }
        }
    }

    /**
     * share image
     */
    public static void shareViewImage(Context context, View view, List<View> viewListGone,
                                      List<View> viewListVisibility, List<EditText> editTextList) {
        if (view == null) {
            return;
        }
        // Visibility is swapped only for the capture: views in viewListGone are shown and views in
        // viewListVisibility hidden, and after the share attempt the first list is set to GONE and
        // the second to VISIBLE, whatever state they had before.
        if (viewListGone != null) {
            if (viewListGone.size() > 0) {
                for (View gone : viewListGone) {
                    gone.setVisibility(View.VISIBLE);
                }
            }
        }
        if (viewListVisibility != null) {
            if (viewListVisibility.size() > 0) {
                for (View visibility : viewListVisibility) {
                    visibility.setVisibility(View.GONE);
                }
            }
        }
        if (editTextList != null) {
            if (editTextList.size() > 0) {
                for (EditText editText : editTextList) {
                    editText.setCursorVisible(false);
                }
            }
        }
        //分享
        try {
            Bitmap bitmap = AppUtils.captureView(view);
            Uri bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(
                    context.getContentResolver(),
                    bitmap, null, null));
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            // The chooser has an empty title; startActivity returns at once, so the restore steps
            // below run while the chooser is still open.
            context.startActivity(Intent.createChooser(shareIntent, ""));
        } catch (Exception e) {
            // Any failure in capture, insert or start is shown as an error dialog, and the restore
            // steps below still run.
            ErrorDialog dialog = new ErrorDialog(context);
            dialog.iconView.setImageResource(R.drawable.error_ic);
            dialog.messageView.setText(context.getString(R.string.string_err));
            dialog.show();
        }
        if (viewListGone != null) {
            if (viewListGone.size() > 0) {
                for (View gone : viewListGone) {
                    gone.setVisibility(View.GONE);
                }
            }
        }
        if (viewListVisibility != null) {
            if (viewListVisibility.size() > 0) {
                for (View visibility : viewListVisibility) {
                    visibility.setVisibility(View.VISIBLE);
                }
            }
        }
        if (editTextList != null) {
            if (editTextList.size() > 0) {
                for (EditText editText : editTextList) {
                    editText.setCursorVisible(true);
                }
            }
        }
    }

    /**
     * null becomes 0 and any Number is narrowed with intValue, e.g. 3.9 gives 3 and a Long beyond
     * the int range keeps only its low 32 bits; any other type throws ClassCastException naming
     * that type.
     */
    public static int toInt(Object o) {
        int i;
        if (o == null) i = 0;
        else {
            if (!(o instanceof Number))
                throw new ClassCastException(((Object) o.getClass().getName()) + " can not be converted to int");
            i = ((Number) o).intValue();
        }

        return i;
    }

    /**
     * Returns true only when the error has a cause and its own message contains "getsockname
     * failed", compared case-sensitively since ignoreCase is false; a null message counts as no
     * match.
     */
    public static final boolean isGetsocknameError(AssertionError assertionError) {
        Intrinsics.checkNotNullParameter(assertionError, "$this$isAndroidGetsocknameError");
        Throwable cause = assertionError.getCause();
        if (cause != null) {
            String message = assertionError.getMessage();
            if (message != null ? StringsKt.contains(message, "getsockname failed", false) : false) {
                return true;
            }
        }
        return false;
    }

    /**
     * 文章是否已经收集
     */
    public static boolean isCollected(String data1) {
        // Checks the first row whose data1 equals the argument and reports whether its
        // collectionData1 is exactly "1". No matching row makes get(0) throw and a null flag makes
        // equals throw, and both cases return false.
        try {
            List<UniversalData> universalDataList = LitePal.select("data1", "collectionData1")
                    .where("data1 = ?", data1)
                    .find(UniversalData.class);
            UniversalData universalData = universalDataList.get(0);
            return universalData.getCollectionData1().equals("1");
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 判断数据是否打开
     */
    public static boolean isDataAdded(Context context, String tag) {
        try {
            // importArticlesFromAssets first stores tag + "ConstApp.IS_OPEN_ADD_DATA" under the
            // key tag, so this is true from the start of an import; once the import finishes the
            // value becomes tag itself and this returns false again.
            return context.getSharedPreferences("ConstApp.SP_DATA", Context.MODE_PRIVATE).getString(tag, "").equals(tag + "ConstApp.IS_OPEN_ADD_DATA");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断是否已经初始化
     */
    public static boolean isDataInitialized(Context context, String tag) {
        try {
            // True only after importArticlesFromAssets has finished for this tag and written the
            // tag itself as the value; a missing key reads as "" and an unfinished import leaves
            // the longer marker, both giving false.
            return context.getSharedPreferences("ConstApp.SP_DATA", Context.MODE_PRIVATE).getString(tag, "").equals(tag);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断是否为空白字符
     */
    public static final boolean isBlankChar(char c) {
        // isWhitespace covers tabs and line breaks but excludes no-break spaces, while isSpaceChar
        // covers Unicode space separators including U+00A0, so together they accept both kinds.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }


    /**
     * 字符串连接
     */
    public static <T> String joinToString(Sequence<? extends T> receiver, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform, int i) {
        // Bits of i select defaults: 1 separator ", ", 2 prefix "", 4 postfix "", 8 limit -1 (no
        // limit), 16 truncated "...", 32 no transform; a clear bit keeps the passed value.
        // Example: i = 55 (1 + 2 + 4 + 16 + 32) keeps only the passed limit.
        try {
            if ((i & 1) != 0) {
                separator = ", ";
            }
            //设置对应标志位时前缀、后缀、截断符和转换函数取默认值，否则使用传入的值
            if ((i & 2) != 0) {
                prefix = "";
            }
            if ((i & 4) != 0) {
                postfix = "";
            }
            if ((i & 8) != 0) {
                limit = -1;
            }
            if ((i & 16) != 0) {
                truncated = "...";
            }
            if ((i & 32) != 0) {
                transform = null;
            }
            Intrinsics.checkNotNullParameter(receiver, "$this$joinToString");
            Intrinsics.checkNotNullParameter(separator, "separator");
            Intrinsics.checkNotNullParameter(prefix, "prefix");
            Intrinsics.checkNotNullParameter(postfix, "postfix");
            Intrinsics.checkNotNullParameter(truncated, "truncated");
            StringBuilder sb = new StringBuilder();
            Intrinsics.checkNotNullParameter(receiver, "$this$joinTo");
            Intrinsics.checkNotNullParameter(sb, "buffer");
            Intrinsics.checkNotNullParameter(separator, "separator");
            Intrinsics.checkNotNullParameter(prefix, "prefix");
            Intrinsics.checkNotNullParameter(postfix, "postfix");
            Intrinsics.checkNotNullParameter(truncated, "truncated");
            sb.append(prefix);
            int count = 0;
            // The separator is appended before the limit check, so an overflowing sequence ends
            // with separator then truncated, and the loop stops at the first element past the
            // limit. Example: limit 2 over a, b, c gives "a, b, ...".
            for (Iterator<? extends T> iterator = receiver.iterator(); iterator.hasNext(); ) {
                T element = iterator.next();
                count++;
                if (count > 1) {
                    sb.append(separator);
                }
                if (limit < 0 || count <= limit) {
                    appendElement(sb, element, transform);
                } else {
                    break;
                }
            }
            // count only exceeds limit when an element beyond it existed, so a sequence of exactly
            // limit elements gets no truncation marker.
            if (limit >= 0 && count > limit) {
                sb.append(truncated);
            }
            sb.append(postfix);
            String sb2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(sb2, "joinTo(StringBuilder(), …ed, transform).toString()");
            return sb2;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 返回一个长度为1 元素为T的集合
     */
    public static final <T> List<T> singletonList(T element) {
        // Collections.singletonList returns an immutable one-element list, so add or set on it
        // throws UnsupportedOperationException.
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "java.util.Collections.singletonList(element)");
        return singletonList;
    }

    /**
     * 返回一个序列
     */
    public static final <T, R> Sequence<R> mapSequence(Sequence<? extends T> receiver, Function1<? super T, ? extends R> transform) {
        // TransformingSequence is lazy: transform runs on each element only while the result is
        // iterated, and again on every new iteration.
        Intrinsics.checkNotNullParameter(receiver, "$this$map");
        Intrinsics.checkNotNullParameter(transform, "transform");
        return new TransformingSequence(receiver, transform);
    }

    /**
     * 对除数取余
     */
    public static final int floorMod(int $this$floorMod, int other) {
        // Java's % keeps the sign of the dividend, so a negative remainder is shifted up by other.
        // Example: floorMod(-7, 3) has -7 % 3 = -1 and returns 2, while floorMod(7, 3) stays 1;
        // other 0 throws ArithmeticException.
        int r = $this$floorMod % other;
        return r >= 0 ? r : r + other;
    }

    /**
     * 显示一个选择字间距的列表
     */
    public static void showLetterSpacingDialog(final Context context) {
        // Maps the stored spacing to a list row: 0.3 to 0, 0.1 to 1, 0.05 to 2, and any other
        // value keeps row 1. Exact == works because setLetterSpacing stores these same literals as
        // strings and Double.valueOf parses them back to identical doubles.
        int selectIndex = 1;
        double scale = AppUtils.getLetterSpacing(context);
        if (scale == 0.3) {
            selectIndex = 0;
        } else if (scale == 0.1) {
            selectIndex = 1;
        } else if (scale == 0.05) {
            selectIndex = 2;
        }
        SelectDialog dialog = new SelectDialog(context);
        dialog.titleView.setText(context.getString(R.string.string_set_text_letter_spacing));
        dialog.setList(context.getString(R.string.string_set_text_max)
                , context.getString(R.string.string_set_text_medium)
                , context.getString(R.string.string_set_text_min));
        dialog.setSingleSelect();
        dialog.setSelect(selectIndex);
        dialog.listener = new SelectionListener<String>() {
            @Override
            public void onSelected(SettingItem baseDialog, HashMap<Integer, String> selected) {
                // The row index is read from the map's text: "{2=label}" stripped of every
                // non-digit leaves "2", which maps to spacing 0.05.
                String position = Pattern.compile("[^0-9]").matcher(selected.toString()).replaceAll("").trim();
                int m = Integer.parseInt(position);
                if (m == 0) {
                    AppUtils.setLetterSpacing(context, 0.3);
                } else if (m == 1) {
                    AppUtils.setLetterSpacing(context, 0.1);
                } else if (m == 2) {
                    AppUtils.setLetterSpacing(context, 0.05);
                }
                Toast.makeText(AppApplication.appContext, R.string.setting_image_read_set_end, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SettingItem baseDialog) {

            }
        };
        dialog.show();
    }

    /**
     * 保存一张图片
     */
    public static void saveViewToFile(Activity context, View view, String fileName) throws IOException {
        // The view is sized to the screen before drawing: laid out at full screen size, measured
        // with the exact screen width and at most the screen height, then laid out again at its
        // measured size, so captureView, which reads getWidth and getHeight, draws at that
        // measured size.
        WindowManager windowManager = context.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        view.layout(0, 0, width, height);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap bitmap = AppUtils.captureView(view);
        File file = new File(fileName);
        // FileOutputStream creates or truncates the file and throws FileNotFoundException, an
        // IOException, when the folder is missing or not writable; the stream is closed in finally
        // even when compress fails.
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        if (null != fileOutputStream) {
            try {
                // PNG is lossless, so compress ignores the quality value 90.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        }
        view.destroyDrawingCache();
        // The scanner broadcast asks the media store to index the new file so it appears among the
        // device's images.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * 显示一个选择字号的列表
     */
    public static void showTextSizeDialog(final Context context) {
        // Reads the stored size (18 when unset), copies it into AppSettings.defaultFontSize and
        // maps 22, 18 and 14 to rows 0, 1 and 2; any other stored size, e.g. 20, preselects row 1.
        int size = context.getSharedPreferences("sy-TEXT_SIZE", Context.MODE_PRIVATE)
                .getInt("sy-TEXT_SIZE", 18);
        AppSettings.defaultFontSize = size;
        int selectIndex = 1;
        if (size == 22) {
            selectIndex = 0;
        } else if (size == 18) {
            selectIndex = 1;
        } else if (size == 14) {
            selectIndex = 2;
        }
        SelectDialog dialog = new SelectDialog(context);
        dialog.titleView.setText(context.getString(R.string.string_set_text_size));
        dialog.setList(context.getString(R.string.string_set_text_max)
                , context.getString(R.string.string_set_text_medium)
                , context.getString(R.string.string_set_text_min));
        dialog.setSingleSelect();
        dialog.setSelect(selectIndex);
        dialog.listener = new SelectionListener<String>() {
            @Override
            public void onSelected(SettingItem baseDialog, HashMap<Integer, String> selected) {
                // Same digit extraction as the spacing dialog: the chosen row 0, 1 or 2 becomes
                // size 22, 18 or 14 through setTextSize.
                String position = Pattern.compile("[^0-9]").matcher(selected.toString()).replaceAll("").trim();
                int m = Integer.parseInt(position);
                if (m == 0) {
                    AppUtils.setTextSize(context, 22);
                } else if (m == 1) {
                    AppUtils.setTextSize(context, 18);
                } else if (m == 2) {
                    AppUtils.setTextSize(context, 14);
                }
                Toast.makeText(AppApplication.appContext, R.string.setting_image_read_set_end, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SettingItem baseDialog) {

            }
        };
        dialog.show();
    }

    /**
     * 查找位置所在的段索引
     */
    public static final int binarySearchSegment(SegmentedByteString $this$segment, int pos) {
        // Binary search over the first segmentCount directory entries, read as ascending end
        // offsets, for the value pos + 1; an exact hit returns that index, and a miss returns the
        // insertion point, since ~(-low - 1) = low. Example: entries 3, 7 with pos 5 search 6: mid
        // 0 (3 < 6) sets low 1, mid 1 (7 > 6) sets high 0, so mid = -2 and ~(-2) = 1, the segment
        // holding byte 5; pos 2 hits entry 3 at index 0.
        Intrinsics.checkNotNullParameter($this$segment, "$this$segment");
        int[] directory = $this$segment.getDirectory$okio();
        int segmentCount = $this$segment.getSegments$okio().length;
        Intrinsics.checkNotNullParameter(directory, "$this$binarySearch");
        int low = 0;
        int high = segmentCount - 1;
        int mid = 0;
        while (true) {
            if (low <= high) {
                // The unsigned shift halves low + high without a sum above Integer.MAX_VALUE
                // turning negative.
                mid = (low + high) >>> 1;
                int midVal = directory[mid];
                if (midVal < pos + 1) {
                    low = mid + 1;
                    continue;
                }
                if (midVal > pos + 1) {
                    high = mid - 1;
                    continue;
                }
            } else {
                mid = -low - 1;
            }
            break;
        }
        return mid >= 0 ? mid : ~mid;
    }

    /**
     * 显示Toast
     */
    public static void showToast(String text) {
        // Uses the application context so it can be called without an Activity; any exception
        // while showing is ignored.
        try {
            Toast.makeText(AppApplication.appContext, text,
                    Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    /**
     * Sends the text through a chooser with an empty title; any exception while starting it shows
     * the error toast instead.
     */
    public static void shareText(Context context, String text) {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            context.startActivity(Intent.createChooser(shareIntent, ""));
        } catch (Exception e) {
            AppUtils.showToast("" + context.getString(R.string.string_err));
        }
    }

    /**
     * Returns true when at least one element was added. A Collection argument goes through one
     * addAll call; any other Iterable is added element by element, so a set that already holds
     * every element returns false.
     */
    public static final <T> boolean addAllFrom(Collection<? super T> $this$addAll, Iterable<? extends T> elements) {
        Intrinsics.checkNotNullParameter($this$addAll, "$this$addAll");
        Intrinsics.checkNotNullParameter(elements, "elements");
        if (elements instanceof Collection) {
            return $this$addAll.addAll((Collection) elements);
        }
        boolean result = false;
        Iterator<? extends T> it = elements.iterator();
        while (it.hasNext()) {
            if ($this$addAll.add(it.next())) {
                result = true;
            }
        }
        return result;
    }

    /**
     * With showGooglePlay true the shared text becomes text, a blank line, the resource label and
     * this app's store link; with false the text is sent unchanged.
     */
    public static void shareTextWithLink(Context context, String text, boolean showGooglePlay) {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, (showGooglePlay ? (text + "\n\n" + context.getString(R.string.string_title2_from)
                    + "https://play.google.com/store/apps/details?id=com.example.composition") : text));
            context.startActivity(Intent.createChooser(shareIntent, ""));
        } catch (Exception e) {
            AppUtils.showToast("" + context.getString(R.string.string_err));
        }
    }

    /**
     * 导入应用内存储的文章数据
     */
    public static void importArticlesFromAssets(Context context, String fileName, boolean isExpansion) {
        //判断是否已经添加
        if (isDataInitialized(context, fileName)) {
            return;
        }
        // The in-progress marker is committed before reading, so isDataAdded is true during and
        // after an import that fails, while isDataInitialized turns true only when the final
        // marker below is written; a failed import is therefore run again on the next call.
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("ConstApp.SP_DATA", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(fileName, fileName + "ConstApp.IS_OPEN_ADD_DATA");
            editor.commit();
        } catch (Exception e) {
        }
        //导入
        String JSONString = "";
        try {
            List<UniversalData> universalDataList = new ArrayList<>();
            String title2;
            String data1;
            // Reads fileName + ".json" from assets as UTF-8; each line is trimmed and appended
            // with no separator, so the whole file becomes one string for Gson. A read error is
            // printed and whatever was read so far is parsed.
            String fileName1 = fileName + ".json";
            StringBuilder Result = new StringBuilder();
            String line;

            AssetManager assetManager = context.getAssets();
            try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(assetManager.open(fileName1), "utf-8"))) {
                line = "";
                while ((line = bufReader.readLine()) != null) {
                    line = line.trim();
                    Result.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            JSONString = Result.toString();
            Gson gson = new Gson();
            // Gson maps the JSON array onto UniversalData objects; an empty asset gives null here,
            // so the loop throws and the outer catch returns without writing the final marker.
            universalDataList = gson.fromJson(JSONString, new TypeToken<List<UniversalData>>() {
            }.getType());
            // Each paragraph is numbered within its article, in the order of the asset.
            Map<String, Integer> paragraphNumbers = new HashMap<>();
            // Each parsed entry is copied into a fresh UniversalData with trimmed text and empty
            // read and collection flags; a missing theme, head, title1, title2 or data1 makes trim
            // throw, which ends the import at that entry and keeps the rows already saved.
            for (UniversalData universalData : universalDataList) {
                title2 = universalData.getTitle2();
                title2 = title2.trim();
                data1 = universalData.getData1().trim();
                UniversalData universalData1 = new UniversalData();
                universalData1.setTheme(universalData.getTheme().trim());
                universalData1.setHead(universalData.getHead().trim());
                universalData1.setTitle1(universalData.getTitle1().trim());
                universalData1.setTitle2(title2.trim());
                universalData1.setData1(data1);
                // Example: entries titled A, A, B, A get data1Sorting "1", "2", "1", "3"; the
                // count is keyed on the trimmed title2.
                Integer paragraphNumber = paragraphNumbers.get(title2);
                paragraphNumber = paragraphNumber == null ? 1 : paragraphNumber + 1;
                paragraphNumbers.put(title2, paragraphNumber);
                universalData1.setData1Sorting(String.valueOf(paragraphNumber));
                universalData1.setIsArticlesRead("");
                universalData1.setCollectionData1("");
                universalData1.setCollectionTitle2("");
                if (universalData.getHeadings() == null || universalData.getHeadings().equals("")) {
                    universalData1.setHeadings("");
                } else {
                    universalData1.setHeadings(universalData.getHeadings().trim());
                }
                //添加至数据库
                if (isExpansion) {
                    int contentLength = LitePal.select("title2", "data1")
                            .where("title2 = ? and data1 = ?", title2, data1)
                            .find(UniversalData.class).size();
                    if (contentLength < 1) {
                        universalData1.save();
                    }
                } else {
                    universalData1.save();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        //导入完成之后记录
        try {
            // Written only after every entry was handled; this is the value isDataInitialized
            // checks, so later calls for the same file return at once.
            SharedPreferences sharedPreferences = context.getSharedPreferences("ConstApp.SP_DATA", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(fileName, fileName);
            editor.commit();
        } catch (Exception e) {
        }

    }

    /**
     * 设置是否开启显示配图
     */
    public static void setOpenImage(Context context, boolean isOpen) {
        SharedPreferences preferences = context.getSharedPreferences("sy-open-image", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("sy-open-image", isOpen);
        editor.commit();
        // The flag is also held in AppSettings.showImages.
        AppSettings.showImages = isOpen;
    }

    /**
     * Throwable.addSuppressed rejects a throwable suppressing itself with
     * IllegalArgumentException, so the same object is skipped; otherwise the Kotlin platform
     * implementation records it.
     */
    public static final void addSuppressed(Throwable $this$addSuppressed, Throwable throwable) {
        Intrinsics.checkNotNullParameter($this$addSuppressed, "$this$addSuppressed");
        Intrinsics.checkNotNullParameter(throwable, "exception");
        if ($this$addSuppressed != throwable) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed($this$addSuppressed, throwable);
        }
    }

    /**
     * 设置语言
     */
    public static void setLanguage(int index, Context context) {
        // Indexes outside 0..2 fall back to 0, e.g. 3 or -1 become 0; the clamped index is both
        // kept in AppSettings.languageIndex and committed.
        if (index > 2 || index < 0) {//超过范围
            index = 0;
        }
        AppSettings.languageIndex = index;
        SharedPreferences preferences = context.getSharedPreferences(
                "sy-TEXT-Language", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("sy-TEXT-Language", index);
        editor.commit();
    }

    /**
     * 将元素附加到对象
     */
    public static final <T> void appendElement(Appendable $this$appendElement, T element, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        // Order of choice: a transform result is appended as given; otherwise null or a
        // CharSequence is appended directly, which for a StringBuilder writes "null" for null, a
        // Character as one char, and anything else through String.valueOf, e.g. 42 as "42".
        Intrinsics.checkNotNullParameter($this$appendElement, "$this$appendElement");
        if (transform != null) {
            $this$appendElement.append((CharSequence) transform.invoke(element));
        } else {
            if (element != null ? element instanceof CharSequence : true) {
                $this$appendElement.append((CharSequence) element);
            } else if (element instanceof Character) {
                $this$appendElement.append(((Character) element).charValue());
            } else {
                $this$appendElement.append((CharSequence) String.valueOf(element));
            }
        }
    }

    public static void setLetterSpacing(Context context, double step) {
        // Values outside 0.05..0.3 fall back to 0.1, e.g. 0.5 becomes 0.1; the double is stored in
        // its string form, such as "0.05", which getLetterSpacing parses back.
        if (step < 0.05 || step > 0.3) {//超过范围
            step = 0.1;
        }
        AppSettings.letterSpacing = step;
        SharedPreferences preferences = context.getSharedPreferences(
                "sy-TEXT_LETTERS_SPACING", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("sy-TEXT_LETTERS_SPACING", step + "");
        editor.commit();
    }

    /**
     * 以追加方式写入文件
     */
    public static final Sink appendingSink(File $this$appendingSink) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter($this$appendingSink, "$this$appendingSink");
        // Append mode writes after the existing bytes instead of truncating the file, and a
        // missing file is created; the returned Sink is unbuffered.
        FileOutputStream stream = new FileOutputStream($this$appendingSink, true);
        Intrinsics.checkNotNullParameter(stream, "$this$sink");
        return Okio.sink(stream);
    }

    /**
     * 设置字号大小
     */
    public static void setTextSize(Context context, int size) {
        // Sizes outside 10..30 fall back to 18, e.g. 8 or 40 become 18; the size dialog offers 14,
        // 18 and 22.
        if (size > 30 || size < 10) {//超过范围
            size = 18;
        }
        AppSettings.defaultFontSize = size;
        SharedPreferences preferences = context.getSharedPreferences(
                "sy-TEXT_SIZE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("sy-TEXT_SIZE", size);
        editor.commit();
    }


    /**
     * Compares byteCount bytes from each offset; a byteCount of 0 or below returns true, and both
     * ranges must lie inside their arrays or ArrayIndexOutOfBoundsException follows.
     */
    public static final boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Exactly one element returns it; an empty array throws NoSuchElementException and two or more
     * throw IllegalArgumentException.
     */
    public static final char single(char[] $this$single) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        switch ($this$single.length) {
            case 0:
                throw new NoSuchElementException("Array is empty.");
            case 1:
                return $this$single[0];
            default:
                throw new IllegalArgumentException("Array has more than one element.");
        }
    }

    /**
     * null reads as false and a Boolean is unboxed; any other type, including the string "true",
     * throws ClassCastException.
     */
    public static boolean toBoolean(Object o) {
        boolean value;
        if (o == null) value = false;
        else {
            if (!(o instanceof Boolean))
                throw new ClassCastException(((Object) o.getClass().getName()) + " can not be converted to boolean");
            value = ((Boolean) o).booleanValue();
        }

        return value;
    }

    /**
     * Returns an unbuffered okio Sink for the socket's output; buffer(Sink) adds a buffer in front
     * of it.
     */
    public static final Sink socketSink(Socket socket) throws IOException {
        Intrinsics.checkNotNullParameter(socket, "$this$sink");
        return Okio.sink(socket);
    }

    /**
     * RealBufferedSink gathers writes in memory and passes them to sink on flush, emit or close,
     * so data reaches the file or socket only after one of those.
     */
    public static final BufferedSink buffer(Sink sink) {
        Intrinsics.checkNotNullParameter(sink, "$this$buffer");
        return new RealBufferedSink(sink);
    }

    /**
     * Bit 1 of i resets append to false, e.g. sinkFile(f, true, 1, null) still truncates f; with i
     * = 0 the passed append is honoured.
     */
    public static Sink sinkFile(File file, boolean append, int i, Object obj) throws FileNotFoundException {
        if ((i & 1) != 0) {
            append = false;
        }
        Intrinsics.checkNotNullParameter(file, "$this$sink");
        FileOutputStream stream = new FileOutputStream(file, append);
        Intrinsics.checkNotNullParameter(stream, "$this$sink");
        return Okio.sink(stream);
    }

    /**
     * RealBufferedSource reads ahead from source in chunks, so bytes taken from the underlying
     * source can sit in its buffer; keep reading through the returned object only.
     */
    public static final BufferedSource buffer(Source source) {
        Intrinsics.checkNotNullParameter(source, "$this$buffer");
        return new RealBufferedSource(source);
    }

    /**
     * A missing or unreadable file raises FileNotFoundException, which sneakyThrow rethrows
     * unchanged though the method declares no checked exception.
     */
    public static final Source sourceFile(File $this$source) {
        try {
            Intrinsics.checkNotNullParameter($this$source, "$this$source");
            return source(new FileInputStream($this$source));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sets collectionData1 to "" on every row whose data1 equals the argument, the reverse of
     * addCollection, so isCollected and findUniqueCollections no longer match those rows.
     */
    public static void clearCollection(String data1) {
        UniversalData universalData = new UniversalData();
        universalData.setCollectionData1("");
        universalData.updateAll("data1 = ?", data1);
    }

    /**
     * Unbuffered okio Source over the stream; closing the Source closes input.
     */
    public static final Source source(InputStream input) {
        Intrinsics.checkNotNullParameter(input, "$this$source");
        return Okio.source(input);
    }

    /**
     * 转换汉字拼音
     */
    public static String toPinyin(String characters) {
        // null or empty input returns ""; otherwise the text comes back unchanged when creating
        // the shared PinyinConverter or converting throws IOException. The converter is made on
        // first use and kept in PinyinConverter.instance for later calls of both pinyin methods.
        String pinyin = "";
        if (characters != null && !characters.equals("")) {
            pinyin = characters;
            try {
                if (PinyinConverter.instance == null) {
                    PinyinConverter.instance = new PinyinConverter();
                }
                pinyin = PinyinConverter.instance.toPinyin(characters);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return pinyin;
    }

    /**
     * Unbuffered okio Source over the socket's input.
     */
    public static final Source socketSource(Socket socket) throws IOException {
        Intrinsics.checkNotNullParameter(socket, "$this$source");
        return Okio.source(socket);
    }

    /**
     * Unlike toPinyin, null or empty input is returned as given, so null stays null, and an
     * IOException also returns the input unchanged.
     */
    public static String toPinyinInitials(String characters) {
        String pinyin = characters;
        try {
            if (characters != null && !characters.equals("")) {
                if (PinyinConverter.instance == null) {
                    PinyinConverter.instance = new PinyinConverter();
                }
                pinyin = PinyinConverter.instance.toInitials(characters);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return pinyin;
    }

    /**
     * Splits the byte into its high and low four bits and looks each up in okio's 16-entry digit
     * table. The shift sign-extends negative bytes, but & 15 keeps only four bits, e.g. byte -81
     * (0xAF) gives indexes 10 and 15.
     */
    public static final String toHex(byte $this$toHex) {
        char[] result = new char[2];
        char[] hexDigits = okio.internal.ByteStringKt.getHEX_DIGIT_CHARS();
        result[0] = hexDigits[$this$toHex >> 4 & 15];
        result[1] = hexDigits[$this$toHex & 15];
        return new String(result);
    }

    /**
     * (offset | byteCount) < 0 is true when either is negative, since OR keeps a set sign bit.
     * Example: size 10, offset 8, byteCount 3 fails because 10 - 8 = 2 < 3, while byteCount 2
     * passes; failures throw ArrayIndexOutOfBoundsException with all three numbers in the message.
     */
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            StringBuilder sb = new StringBuilder();
            sb.append("size=").append(size).append(" offset=").append(offset).append(" byteCount=").append(byteCount);
            throw new ArrayIndexOutOfBoundsException(sb.toString());
        }
    }

    /**
     * An empty array gives the shared read-only EmptyList, one element a read-only singleton, and
     * larger arrays a new mutable ArrayList copy, so only the last accepts add or remove.
     */
    public static final <T> List<T> toList(T[] $this$toList) {
        Intrinsics.checkNotNullParameter($this$toList, "$this$toList");
        switch ($this$toList.length) {
            case 0:
                return (List) EmptyList.INSTANCE;
            case 1:
                return singletonList($this$toList[0]);
            default:
                Intrinsics.checkNotNullParameter($this$toList, "$this$toMutableList");
                Intrinsics.checkNotNullParameter($this$toList, "$this$asCollection");
                return new ArrayList(Arrays.asList($this$toList));
        }
    }

    /**
     * Accepts 2 through 36, Character.MIN_RADIX to MAX_RADIX; e.g. 37 throws
     * IllegalArgumentException that names the range.
     */
    public static final int checkRadix(int radix) {
        if (radix >= Character.MIN_RADIX && radix <= Character.MAX_RADIX) {
            return radix;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("radix ").append(radix).append(" was not in valid range ").append(new IntRange(Character.MIN_RADIX, Character.MAX_RADIX));
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Keeps only the first entry the iterator yields; an empty map throws NoSuchElementException
     * from next(), and the result is immutable.
     */
    public static final <K, V> Map<K, V> toSingletonMap(Map<? extends K, ? extends V> $this$toSingletonMap) {
        Intrinsics.checkNotNullParameter($this$toSingletonMap, "$this$toSingletonMap");
        Object single = $this$toSingletonMap.entrySet().iterator().next();
        Map.Entry single2 = (Map.Entry) single;
        single = Collections.singletonMap(single2.getKey(), single2.getValue());
        Intrinsics.checkNotNullExpressionValue(single, "with(entries.iterator().…ingletonMap(key, value) }");
        return (Map) single;
    }

    /**
     * A null closeable is skipped. With no pending cause a close failure propagates, even a
     * checked one, through sneakyThrow; with a cause, a close failure is attached to that cause as
     * suppressed so the cause stays the error to throw.
     */
    public static final void closeFinally(Closeable closeFinally, Throwable cause) {
        try {
            if (closeFinally != null) {
                if (cause == null) {
                    closeFinally.close();
                } else {
                    try {
                        closeFinally.close();
                    } catch (Throwable closeException) {
                        addSuppressed(cause, closeException);
                    }
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 转换为中文或英文
     *
     * @param content             原文
     * @param translateToEnglish  是否转换为英文
     * @param autoJudge           为false时按原文是否含英文字母决定目标语言，为true时转换为中文
     * @param tvTranslationResult 翻译结果View
     */
    public static void translateToView(final Context context, String content, boolean translateToEnglish, boolean autoJudge, final TextView tvTranslationResult) {
        // Null or empty content or a null context returns without a request. enqueue runs the call
        // asynchronously, and Retrofit on Android delivers the callbacks on the main thread, so
        // the TextView is set there.
        if (content == null || content.equals("") || context == null) {
            return;
        }
        try {
            String salt = "";
            String translateTo = "en";
            String[] translateFrom = new String[]{"auto"};
            boolean isContainOtherString = false;
            // Target choice: translateToEnglish true always asks for "en"; otherwise autoJudge
            // true gives "zh", and autoJudge false gives "zh" when the text has any ASCII letter
            // and "en" when it has none. Example: "hello 你好" goes to zh and "你好" to en.
            if (!translateToEnglish) {
                if (!autoJudge) {
                    //原文含英文字母时译为中文
                    if (content.matches(".*[a-zA-Z].*")) {
                        isContainOtherString = true;
                    }
                } else {
                    isContainOtherString = true;
                }
            }
            if (isContainOtherString) {
                translateTo = "zh";
            }
            // The salt is a whole number from 1 to 100: Math.random() * 100 + 1 lies in [1, 101)
            // and the cast drops the fraction, e.g. 0.456 gives 46.
            salt = "" + (int) (Math.random() * 100 + 1);
            //生成签名
            String sign = MD5Utils.getMD5Code("YOUR_BAIDU_APP_ID"
                    + content + "" + salt + "YOUR_BAIDU_SECRET_KEY");

            //发起翻译请求
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // A new Retrofit instance is built for every call against
            // AppSettings.translateBaseUrl, with Gson turning the JSON reply into RespondBean.
            retrofitBuilder.baseUrl(AppSettings.translateBaseUrl);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());

            final Call<RespondBean> call = retrofitBuilder
                    .build()
                    .create(BaiduTranslateService.class)
                    .translate(content, translateFrom[0], translateTo, "YOUR_BAIDU_APP_ID", salt, sign);
            call.enqueue(new Callback<RespondBean>() {
                @Override
                public void onResponse(Call<RespondBean> call, Response<RespondBean> response) {
                    RespondBean result = response.body();
                    // An error answer (HTTP error, error_code, no or an empty trans_result) shows the error toast.
                    if (result == null || result.getTrans_result() == null || result.getTrans_result().isEmpty()) { onFailure(call, null); return; }
                    // Only the first translation result is shown.
                    //显示
                    if (tvTranslationResult != null) {
                        tvTranslationResult.setText(result.getTrans_result().get(0).getDst() + "");
                    }
                }

                @Override
                public void onFailure(Call<RespondBean> call, Throwable t) {
                    // Runs for network failures and, with a null throwable, for empty answers
                    // passed on from onResponse.
                    Toast.makeText(AppApplication.appContext, context.getString(R.string.string_err), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Catches failures while building the request, e.g. a base URL not ending in "/",
            // which Retrofit rejects.
            Toast.makeText(AppApplication.appContext, context.getString(R.string.string_err), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 收藏文章
     */
    public static void addCollection(String data1) {
        UniversalData universalData = new UniversalData();
        universalData.setCollectionData1("1");
        universalData.updateAll("data1 = ?", data1);
    }


    /**
     * 翻译并且分享
     */
    public static void translateAndShare(final Context context, String content, boolean translateToEnglish, boolean autoJudge) {
        // Same request and language choice as translateToView; only null or empty content stops
        // early, and the first result is offered in a dialog.
        if (content == null || content.equals("")) {
            return;
        }
        try {
            String salt = "";
            String translateTo = "en";
            String[] translateFrom = new String[]{"auto"};
            boolean isContainOtherString = false;
            if (!translateToEnglish) {
                if (!autoJudge) {
                    //原文含英文字母时译为中文
                    if (content.matches(".*[a-zA-Z].*")) {
                        isContainOtherString = true;
                    }
                } else {
                    isContainOtherString = true;
                }
            }
            if (isContainOtherString) {
                translateTo = "zh";
            }
            salt = "" + (int) (Math.random() * 100 + 1);
            //生成签名
            String sign = MD5Utils.getMD5Code("YOUR_BAIDU_APP_ID"
                    + content + "" + salt + "YOUR_BAIDU_SECRET_KEY");

            //发起翻译请求
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(AppSettings.translateBaseUrl);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());

            final Call<RespondBean> call = retrofitBuilder
                    .build()
                    .create(BaiduTranslateService.class)
                    .translate(content, translateFrom[0], translateTo, "YOUR_BAIDU_APP_ID", salt, sign);
            call.enqueue(new Callback<RespondBean>() {
                @Override
                public void onResponse(Call<RespondBean> call, Response<RespondBean> response) {
                    RespondBean result = response.body();
                    // An error answer (HTTP error, error_code, no or an empty trans_result) shows the error toast.
                    if (result == null || result.getTrans_result() == null || result.getTrans_result().isEmpty()) { onFailure(call, null); return; }
                    //显示
                    final String text = result.getTrans_result().get(0).getDst() + "";
                    // The confirm button is labelled copy and the cancel button send, so
                    // onPositive copies and onNegative shares the translated text without the
                    // store link.
                    TipDialog dialog = new TipDialog(context);
                    dialog.messageView.setText(text);
                    dialog.confirmView.setText(context.getString(R.string.string_copy));
                    dialog.setCancel(context.getString(R.string.string_send));
                    dialog.listener = new DialogButtonListener() {
                        @Override
                        public void onNegative(SettingItem baseDialog) {
                            //分享
                            AppUtils.shareText(context, text);
                        }

                        @Override
                        public void onPositive(SettingItem baseDialog) {
                            //复制
                            AppUtils.copyText(context, text);

                        }
                    };
                    dialog.show();
                }

                @Override
                public void onFailure(Call<RespondBean> call, Throwable t) {
                    Toast.makeText(AppApplication.appContext, context.getString(R.string.string_err), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Toast.makeText(AppApplication.appContext, context.getString(R.string.string_err), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns the exact size for a Collection and defaultSize for any other Iterable, without
     * iterating it; e.g. an ArrayList of 5 elements gives 5.
     */
    public static final <T> int collectionSizeOrDefault(Iterable<? extends T> $this$collectionSizeOrDefault, int defaultSize) {
        Intrinsics.checkNotNullParameter($this$collectionSizeOrDefault, "$this$collectionSizeOrDefault");
        return $this$collectionSizeOrDefault instanceof Collection ? ((Collection) $this$collectionSizeOrDefault).size() : defaultSize;
    }

    /**
     * 翻译并显示结果
     */
    public static void translateAndShowResult(Context context, String content, boolean translateToEnglish, boolean autoJudge, boolean withLink) {
        // Same guard, language choice and signed request as translateToView; the reply is handled
        // by a TranslateCallback, which shows the first result in a copy and send dialog.
        if (content == null || content.equals("") || context == null) {
            return;
        }
        try {
            String salt = "";
            String translateTo = "en";
            String[] translateFrom = new String[]{"auto"};
            boolean isContainOtherString = false;
            if (!translateToEnglish) {
                if (!autoJudge) {
                    //原文含英文字母时译为中文
                    if (content.matches(".*[a-zA-Z].*")) {
                        isContainOtherString = true;
                    }
                } else {
                    isContainOtherString = true;
                }
            }
            if (isContainOtherString) {
                translateTo = "zh";
            }
            salt = "" + (int) (Math.random() * 100 + 1);
            //生成签名
            String sign = MD5Utils.getMD5Code("YOUR_BAIDU_APP_ID"
                    + content + "" + salt + "YOUR_BAIDU_SECRET_KEY");

            //发起翻译请求
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(AppSettings.translateBaseUrl);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());

            final Call<RespondBean> call = retrofitBuilder
                    .build()
                    .create(BaiduTranslateService.class)
                    .translate(content, translateFrom[0], translateTo, "YOUR_BAIDU_APP_ID", salt, sign);
            // withLink decides whether the store link is added when the
            // result is shared or copied.
            call.enqueue(new TranslateCallback(context, withLink));
        } catch (Exception e) {
            Toast.makeText(AppApplication.appContext, context.getString(R.string.string_err), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 检查索引边界
     */
    public static final void checkBounds(int toIndex, int size) {
        // Only the upper bound is checked: toIndex 5 with size 5 passes and 6 throws; negative
        // values are not rejected here.
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * 将视图绘制保存成bitmap
     *
     * @param view 需要绘制的视图
     * @return 绘制出的bitmap对象
     */
    public static Bitmap captureView(View view) {
        // Uses the view's current laid-out size, so a view not laid out yet has width or height 0
        // and Bitmap.createBitmap throws IllegalArgumentException. ARGB_8888 takes 4 bytes per
        // pixel, e.g. 1080 by 2000 needs about 8.6 MB.
        int w = view.getWidth();
        int h = view.getHeight();
        Log.e("ViewUtils", "width: " + w + " height: " + h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        //填充白色背景
        c.drawColor(Color.WHITE);
        //按视图当前尺寸重新布局后绘制
        view.layout(0, 0, w, h);
        view.draw(c);
        return bmp;
    }


    /**
     * 复制文字到剪切板
     **/
    public static void copyText(Context context, String text) {
        // Puts the text on the clipboard as a plain-text clip and confirms with a toast; any
        // exception, such as a missing clipboard service, shows the error toast instead.
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("simple text", text);
            clipboardManager.setPrimaryClip(clipData);
            AppUtils.showToast("" + context.getString(R.string.string_copy_end));
        } catch (Exception e) {
            AppUtils.showToast("" + context.getString(R.string.string_err));
        }
    }

    /**
     * 复制带应用链接的文字到剪切板
     **/
    public static void copyTextWithLink(Context context, String text, boolean showGooglePlay) {
        // With showGooglePlay true the copied text gets a blank line, the resource label and this
        // app's store link appended, the same format shareTextWithLink sends.
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("simple text", showGooglePlay ? (text + "\n\n"
                    + context.getString(R.string.string_title2_from)
                    + "https://play.google.com/store/apps/details?id=com.example.composition") : text);
            clipboardManager.setPrimaryClip(clipData);
            AppUtils.showToast("" + context.getString(R.string.string_copy_end));
        } catch (Exception e) {
            AppUtils.showToast("" + context.getString(R.string.string_err));
        }
    }

    /**
     * Formats the current moment as yyyy-MM-dd in the default time zone; findTodayReadArticles
     * compares isArticlesRead with this exact string.
     */
    public static String todayDate() {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /**
     * 当前日期，格式与卡片日期选择器写入的一致（英文界面为日-月-年）
     */
    public static String getCurrentTime() {
        // languageIndex 2 puts the day first as dd-MM-yyyy, while 0 and 1 use yyyy-MM-dd like
        // todayDate; the choice follows the in-memory index, which initLanguage or setLanguage
        // set.
        return new SimpleDateFormat(AppSettings.languageIndex == 2 ? "dd-MM-yyyy" : "yyyy-MM-dd").format(new Date());
    }

    /**
     * 简体转繁体（null 原样返回）
     */
    public static String toTraditional(String text) {
        return text == null ? null : ChineseHelper.convertToTraditionalChinese(text);
    }

    /**
     * 繁体转简体（null 原样返回）
     */
    public static String toSimplified(String text) {
        return text == null ? null : ChineseHelper.convertToSimplifiedChinese(text);
    }

    /**
     * 繁体界面显示用：转为繁体
     */
    public static String convertText(String text) {
        // Does not read AppSettings.languageIndex; the caller decides when traditional display
        // applies.
        return toTraditional(text);
    }

    /**
     * 把输入或繁体标题转为数据库中的简体形式
     */
    public static String normalizeTitle(String text) {
        // Trims before converting, e.g. " 學校 " becomes "学校", matching the trimmed title2 that
        // importArticlesFromAssets saves.
        return text == null ? null : toSimplified(text.trim());
    }

    /**
     * 判断两个字符是否相等
     */
    public static final boolean charEquals(char char1, char char2, boolean ignoreCase) {
        // Without ignoreCase only identical chars match. With it, upper-case forms are compared
        // first and lower-case forms second, since for some characters the upper-case mappings
        // differ while the lower-case ones agree; e.g. 'a' and 'A' match at the first test.
        if (char1 == char2) {
            return true;
        } else if (!ignoreCase) {
            return false;
        } else if (Character.toUpperCase(char1) == Character.toUpperCase(char2)) {
            return true;
        } else {
            return Character.toLowerCase(char1) == Character.toLowerCase(char2);
        }
    }

    /**
     * Builds fresh UniversalData copies holding only title2, data1 and isArticlesRead, keeping the
     * first entry per title2. With a null or empty key every entry with a title qualifies;
     * otherwise an entry qualifies when title2 or data1 contains key, and there a null title2 can
     * be kept once. Example: titles A, A, B with count 1 return just A.
     */
    public static List<UniversalData> filterArticles(List<UniversalData> articles, String key, boolean isShuffle, int count) {
        Set<String> stringHashSet = new HashSet<>();
        List<UniversalData> resultUniversalDataList = new ArrayList<>();
        if (stringHashSet.size() > 0) {
            stringHashSet.clear();
        }
        for (UniversalData universalData : articles) {
            String title2 = universalData.getTitle2();
            String data1 = universalData.getData1();
            String isArticlesRead = universalData.getIsArticlesRead();

            boolean isAdd = false;
            if (key == null || key.equals("")) {
                if (title2 != null && !title2.equals("")) {
                    isAdd = stringHashSet.add(title2);
                    if (isAdd) {
                        //生成个新对象
                        UniversalData universalData1 = new UniversalData();
                        universalData1.setTitle2(title2);
                        universalData1.setData1(data1);
                        universalData1.setIsArticlesRead(isArticlesRead);
                        resultUniversalDataList.add(universalData1);
                    }
                }
            } else {
                if ((title2 != null && title2.contains(key)) || (data1 != null && data1.contains(key))) {
                    isAdd = stringHashSet.add(title2);
                    if (isAdd) {
                        //生成个新对象
                        UniversalData universalData1 = new UniversalData();
                        universalData1.setTitle2(title2);
                        universalData1.setData1(data1);
                        universalData1.setIsArticlesRead(isArticlesRead);
                        resultUniversalDataList.add(universalData1);
                    }
                }
            }
        }
        //裁剪
        List<UniversalData> universalDataList = resultUniversalDataList.subList(0, resultUniversalDataList.size() <= count ? resultUniversalDataList.size() : count);
        //随机打乱
        if (isShuffle) {
            Collections.shuffle(universalDataList);
        }
        return universalDataList;
    }

    /**
     * Computes a capacity at which oldCapacity entries stay under a 0.75 load factor: values below
     * 3 get one more, e.g. 2 gives 3; below 2^30 the result is old / 0.75 + 1 truncated, e.g. 10
     * gives 14; larger values give Integer.MAX_VALUE, and negatives are returned unchanged.
     */
    public static final int newCapacity(int oldCapacity) {
        return oldCapacity < 0 ? oldCapacity : (oldCapacity < 3 ? oldCapacity + 1 : (oldCapacity < 1073741824 ? (int) ((float) oldCapacity / 0.75F + 1.0F) : Integer.MAX_VALUE));
    }

    //不声明受检异常直接抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable, checked or not, is
        // thrown as is; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
