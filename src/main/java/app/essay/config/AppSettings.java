/*
 * Holds app-wide settings and lookup tables as public static fields that other classes read and
 * write directly, with no persistence in this class. The label arrays hold string resource ids
 * picked by index, and the essay and material type arrays hold category names.
 */
package app.essay.config;

import android.widget.ImageView;

import com.shenyang.student.high.school.classification.composition.R;

public class AppSettings {
    /**
     * 系统配置项
    */
    public static boolean showImages = true;
    /**
     * Index 0 is the open label and index 1 the close label.
     */
    public static final int[] openCloseLabels = {R.string.setting_open, R.string.setting_close};
    public static boolean followSystemLanguage = false;
    public static String lastInput = "";
    public static boolean ready;

    public static final String[] hashList = {"23:81:89:7A:DE:C2:33:F3:BA:48:F4:38:3C:72:27:B8:ED:7D:78:EF",
            "81:CE:6C:22:15:D0:B1:C4:F6:9C:92:B8:DB:6C:F3:0F:7C:C6:B3:65"};//Hash签名

    /**
     * Used as an index into fontLabels, whose four entries match the four choices TextFontStyler
     * handles.
     */
    public static int fontIndex = 0;
    public static int readModel = 1;
    /**
     * Three entries, so an index into it must be between 0 and 2.
     */
    public static final int[] languageLabels = {R.string.setting_language_simple, R.string.setting_language_complex, R.string.setting_language_english};
    public static final int[] fontLabels = {R.string.setting_language_font0, R.string.setting_language_font1, R.string.setting_language_font2, R.string.setting_language_font3};
    public static final String[] highSchoolEssayTypes = {"高中写人作文", "高中写景作文", "高中叙事作文",
            "高中想象作文", "优秀想象作文", "高中抒情作文", "高中日记", "高中毕业作文", "高中记叙文", "高中说明文", "高中话题作文", "高考话题作文"
            , "英语话题作文", "议论文作文", "科幻故事作文"};

    public static final String[] materialTypes = {"优美段落素材", "优美语句素材", "名人故事素材", "成语典故素材", "摘抄", "造句"};
    /**
     * The 15 highSchoolEssayTypes followed by the 6 materialTypes in the same order, 21 entries in
     * all, so adding a category means editing two arrays.
     */
    public static final String[] allEssayTypes = {"高中写人作文", "高中写景作文", "高中叙事作文",
            "高中想象作文", "优秀想象作文", "高中抒情作文", "高中日记", "高中毕业作文",
            "高中记叙文", "高中说明文", "高中话题作文", "高考话题作文", "英语话题作文",
            "议论文作文", "科幻故事作文", "优美段落素材", "优美语句素材", "名人故事素材",
            "成语典故素材", "摘抄", "造句"};


    public static boolean hasLoaded = false;
    public static ImageView previewImage = null;
    public static Runnable pendingTask;
    public static Thread workerThread;

    public static int languageIndex = 0;
    public static double letterSpacing = 0.1;
    /**
     * 18 matches the size TextSizeStyler applies for index 2.
     */
    public static int defaultFontSize = 18;
    /**
     * 翻译接口地址；测试和本地运行时指向本地翻译服务
     */
    public static String translateBaseUrl = "https://fanyi-api.baidu.com/api/trans/vip/";
}
