/*
 * A Glide image target that shows the loaded bitmap and then sets the ImageView's height so the
 * image keeps its aspect ratio at the view's width. If the view has not been measured yet, the
 * width set in its layout params is used instead.
 */
package com.telrivo.app.help;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.telrivo.app.utils.MyLog;

public class TransformationUtils extends ImageViewTarget<Bitmap> {

    public TransformationUtils(ImageView imageView) {
        super(imageView);
    }

    @Override
    protected void setResource(Bitmap resource) {
        MyLog.d("setResource  start");
        // A null bitmap returns early, so the view keeps its previous image and size.
        if(resource == null){
            return;
        }
        int width = resource.getWidth();
        int height = resource.getHeight();
        MyLog.d("原图 width = " + width + " height = " + height);
        view.setImageBitmap(resource);
        int imageViewWidth = view.getWidth();
        int imageHeight = view.getHeight();
        MyLog.d("view2 imageViewWidth = " + imageViewWidth + " imageHeight = " + imageHeight);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A width of 0 means the view has not been laid out yet, so the width from the layout
        // params is used.
        if (imageViewWidth <= 0) {
            MyLog.d("修复等比例缩放bug");
            //修复等比缩放bug
            imageViewWidth = params.width;
        }
        //根据原图和view的宽比值计算View的目标宽高
        float sy = (float) (imageViewWidth * 0.1) / (float) (width * 0.1);
        MyLog.d("缩放比例 sy = " + sy);
        params.height = (int) (height * sy);
        MyLog.d("view 缩放后的高: params.height = " + params.height);
        view.setLayoutParams(params);
        MyLog.d("setResource  end");
    }
}
