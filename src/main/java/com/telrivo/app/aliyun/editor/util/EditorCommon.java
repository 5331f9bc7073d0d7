package com.telrivo.app.aliyun.editor.util;

import android.content.Context;

import com.telrivo.app.aliyun.base.Form;
import com.telrivo.app.aliyun.util.LanguageUtils;
import com.telrivo.app.base.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Where the editor's effect resources sit on disk. Each effect is a folder holding config.json
 * (configEn.json for English) and icon.png; a category is a folder of such folders.
 */
public class EditorCommon {
    /**
     * Root of the bundled effect resources, ending with a separator.
     */
    public static final String QU_DIR = getExtFileDir(BaseApplication.getContext()) + "svideo_res/";
    private static final String COLOR_FILTER_DIR = "filter";

    /**
     * The app's external files folder, ending with a separator.
     */
    public static String getExtFileDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * The effect folders inside dir, sorted by name; empty when dir is missing.
     */
    public static List<String> getAnimationFilterListByDir(String dir) {
        List<String> list = new ArrayList<>();
        File[] files = new File(dir).listFiles(File::isDirectory);
        if (files == null) {
            return list;
        }
        Arrays.sort(files);
        for (File file : files) {
            list.add(file.getAbsolutePath());
        }
        return list;
    }

    public static List<String> getColorFilterList(Context context) {
        return getAnimationFilterListByDir(QU_DIR + COLOR_FILTER_DIR);
    }

    /**
     * The texts of key in the effect's config.json when it holds them per language
     * ({"zh_cn": .., "en": ..}); null when it holds a plain text or cannot be read.
     */
    public static Form.I18nBean getCurrentEffectI18n(String path, String key) {
        JSONObject config = readJson(new File(path, "config.json"));
        JSONObject texts = config == null ? null : config.optJSONObject(key);
        if (texts == null) {
            return null;
        }
        return new Form.I18nBean(texts.optString("zh_cn"), texts.optString("en"));
    }

    /**
     * The effect's name in the app's language, from config.json (configEn.json in English).
     */
    public static String getEffectName(Context context, String path) {
        boolean chinese = LanguageUtils.isCHEN(context);
        Form.I18nBean bean = getCurrentEffectI18n(path, "name");
        if (bean != null) {
            return chinese ? bean.getZh_cn() : bean.getEn();
        }
        JSONObject config = readJson(new File(path, chinese ? "config.json" : "configEn.json"));
        return config == null ? "" : config.optString("name");
    }

    private static JSONObject readJson(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
