/*
 * Picks, crops and delivers one image for a target ImageView. pickImage stores the target and
 * shows a two-button dialog; the hosting activity must pass its results to handleActivityResult,
 * where code 1 crops photoFile, code 2 crops the returned Uri, and code 3 saves the cropped bitmap
 * with BitmapUtils and calls the ImageResultListener.
 */
package com.pelvovex.bigben.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import com.pelvovex.bigben.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *  图片选择器
 *
 */

public class ImagePicker{
	private ImageResultListener callback = null ;
	Activity activity = null;
	private Bitmap  bitmap = null;
	//拍照保存图片的文件
	public  static File photoFile;
	//将待更新应用头像的ImageView作为一个图片选择器的成员
	private ImageView targetView;  

	public ImagePicker(Activity activity, ImageResultListener callback) {
		this.activity = activity;
		this.callback = callback;
		// photoFile is static, so each new picker replaces the file that every instance crops
		// under code 1; names have one-second resolution, so pickers made in the same second share
		// a name.
		photoFile = new File(Environment.getExternalStorageDirectory(), buildPhotoFileName());
	}
	
	
	//拍照或从相册选取才结束后的回调需要的操作
	   public void handleActivityResult(int reqCode, Intent data) {  
	    	switch (reqCode) {  
	        // Case 1 does not read data; the image is expected in photoFile.
	        case 1:  
	        	 // 拍照  
	        	startCrop(Uri.fromFile(photoFile), 150); 
	            break;  
	        case 2:
	            if (data != null) {  
	            	// 对原图进行裁剪处理.拍照时用本地的uri,相册时用data.getData()
	            	 startCrop(data.getData(), 150);  
	            } 
	            break;  
	        case 3:  
	             // 裁剪后,相应操作  
	            if (data != null) {  
	               onCropResult(data);  
	            }  
	            break;  
	        }  
	  
	    }  

	/**
	 * 裁剪之后的处理
	 * @param intent
	 */
	private void onCropResult(Intent intent) { 
		Bundle extra = intent.getExtras();  
	 	if (extra != null) {  
	 	// 这个就是被裁剪过的图片bitmap 
	 		bitmap = (Bitmap) extra.getParcelable("data"); 
	 		// The bitmap comes from the "data" extra because startCrop asks for return-data; the
	 		// saved file name and the view from the last pickImage call go to the callback.
	 		String fileName=BitmapUtils.saveBitmap(bitmap);
	 		if(callback != null) {
	            //返回：bitmap,fileName,targetView
				callback.onImageReady(bitmap, fileName,getTargetView());
			}
	    } 	
	}
	
	// 从图库选取/拍照后，对图片进行裁剪
	private void startCrop(Uri uri, int size) {
	    Intent intent = new Intent("com.android.camera.action.CROP");   
	    intent.setDataAndType(uri, "image/*"); //设置上边的uri  
	    intent.putExtra("crop", "true"); //设置允许裁剪  
	    intent.putExtra("aspectX", 10); //裁剪框比例  
	    intent.putExtra("aspectY",10);  
	    intent.putExtra("outputX", size); //裁剪后输出图片的大小  
	    intent.putExtra("outputY", size);  
	    intent.putExtra("return-data", true); // 不以URI形式返回，以Bitmap形式返回并存放到Intent的"data"项中
	    // Request code 3 brings the crop result back into handleActivityResult; aspect 10:10 and
	    // output size by size give a square, 150 by 150 for both callers here.
	    activity.startActivityForResult(intent, 3);  
	} 

	public ImageView getTargetView() {
		return targetView;
	}

	/**
	 * 生成新的拍照文件名.
	 */
	private static String buildPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		// The quoted IMG and the underscores are literal text; the rest is date and time to the
		// second in the default locale.
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"'IMG'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".jpg";
	}


	public ImagePicker pickImage(ImageView anchor) {
		setTargetView(anchor);
		// Both button listeners receive this picker, so they work on the same instance and target
		// view.
		new AlertDialog.Builder(activity)
				.setTitle(R.string.complete_action_using)
				.setPositiveButton(R.string.select_local_picture, new PositiveButtonListener(this))
				.setNegativeButton(R.string.select_camera_picture,	new NegativeButtonListener(this)).show();
		return this;
	}


	public void setTargetView(ImageView targetView) {
		this.targetView = targetView;
	}
	
}
