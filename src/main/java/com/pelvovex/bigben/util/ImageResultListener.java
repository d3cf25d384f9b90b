package com.pelvovex.bigben.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
* 图片选择结束之后的回调
*/

public interface ImageResultListener {
	
	//处理图片的回调
    void onImageReady(Bitmap bitmap, String fileName,ImageView targetView);

}
