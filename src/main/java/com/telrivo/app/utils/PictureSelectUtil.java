/*
 * Opens the PictureSelector image gallery with fixed display settings, hands the picked media to
 * the OnResultCallbackListener the caller passes, and clears the selector's cache. Both
 * startSelectPic overloads use GlideEngine for loading and show only images, with a camera entry,
 * previews and the numbered-selection style. They differ in selection limits, preselection,
 * cropping and compression. clearCache checks storage write permission first and deletes only when
 * it is already granted.
 */
package com.telrivo.app.utils;

import android.Manifest;
import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.telrivo.app.R;

import java.util.List;

/**
 * Each call builds a new PictureSelector chain from the given Activity, so no setting carries over
 * between calls, and the Activity also resolves the loading color from resources. The first
 * overload lets the caller set selectionMode and maxSelectNum, passes selectList so that earlier
 * picks start out selected, and returns compressed images without cropping. The second passes no
 * earlier selection and returns a 1:1 crop with a circular dimmed layer, stroke width 3, scaling
 * and frame dragging on, rotation off and compression off.
 */
public class PictureSelectUtil {

    /**
     * @功能: startSelectPic
     * @业务描述: 自定义样式选择图片
     **/
    public static void startSelectPic(Activity mContext,int selectionMode, int maxSelectNum, List<LocalMedia> selectList, OnResultCallbackListener<LocalMedia> resultCallbackListener) {
        // 进入相册 以下是例子：用不到的api可以不写
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setPictureUIStyle(PictureSelectorUIStyle.ofSelectNumberStyle())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())
                .isWeChatStyle(false)//UI微信样式
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setLanguage(-1)// 设置语言，默认中文
                .isPageStrategy(true)// 是否开启分页策略 & 每页多少条；默认开启
                .setRecyclerAnimationMode(-1)// 列表动画效果
                .isWithVideoImage(false)//视频和图片同选
                .isMaxSelectEnabledMask(true)//选择数量达到最大值时蒙层
                .setCaptureLoadingColor(ContextCompat.getColor(mContext, R.color.color_eeeeee))
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1)// 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作，只针对compress(false); && .isEnableCrop(false);有效,默认处理
                .setRequestedOrientation(-1)// 设置相册Activity方向，不设置默认使用系统
                .isOriginalImageControl(false)// 是否开启原图功能，仅针对Android Q版本以上，之下无效，true时表示原图功能始终生效
                .selectionMode(selectionMode)// 多选 or 单选
                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .selectionData(selectList)// 是否传入已选图片
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(resultCallbackListener);
    }

    /**
     * @功能: startSelectPic
     * @业务描述: 自定义样式选择图片
     **/
    public static void startSelectPic(Activity mContext, OnResultCallbackListener<LocalMedia> resultCallbackListener) {
        // 进入相册 以下是例子：用不到的api可以不写
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setPictureUIStyle(PictureSelectorUIStyle.ofSelectNumberStyle())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())
                .isWeChatStyle(false)//UI微信样式
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setLanguage(-1)// 设置语言，默认中文
                .isPageStrategy(true)// 是否开启分页策略 & 每页多少条；默认开启
                .setRecyclerAnimationMode(-1)// 列表动画效果
                .isWithVideoImage(false)//视频和图片同选
                .isMaxSelectEnabledMask(true)//选择数量达到最大值时蒙层
                .setCaptureLoadingColor(ContextCompat.getColor(mContext, R.color.color_eeeeee))
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1)// 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作，只针对compress(false); && .isEnableCrop(false);有效,默认处理
                .setRequestedOrientation(-1)// 设置相册Activity方向，不设置默认使用系统
                .isOriginalImageControl(false)// 是否开启原图功能，仅针对Android Q版本以上，之下无效，true时表示原图功能始终生效
                .selectionMode(1)//单选模式
                .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(true)// 是否裁剪
                .isCompress(false)// 是否压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .setCircleStrokeWidth(3)
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(resultCallbackListener);
    }

    /**
     * @功能: clearCache
     * @业务描述: 调用相册内部缓存清除方法
     **/
    public static void clearCache(Activity context) {
        // 内部会根据创建的.provider文件路径创建并自动清除该路径下的所有资源
        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The permission is checked on every call, so a call made after the user grants it
            // performs the deletion.
            PictureCacheManager.deleteAllCacheDirRefreshFile(context);
        } else {
            // Nothing is deleted on this path; the result goes back to the Activity with request
            // code 1, and clearCache has to be called again after a grant.
            PermissionChecker.requestPermissions(context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }
    }
}
