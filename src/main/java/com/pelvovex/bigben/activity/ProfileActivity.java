/*
 * Profile editing screen for avatar, gender and nickname. onCreate loads the stored user before
 * initViews, because initViews fills the nickname, gender and avatar from it. Avatar picking goes
 * through ImagePicker: onActivityResult forwards each result to the picker, and onImageReady keeps
 * the chosen path and shows the bitmap. Saving sends the token, avatar path, displayed gender and
 * trimmed nickname through ApiService.updateUser, and the result goes to profileCallback.
 */
package com.pelvovex.bigben.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.SysApplication;
import com.pelvovex.bigben.api.ApiService;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.util.ImagePicker;
import com.pelvovex.bigben.util.ImageResultListener;
import com.pelvovex.bigben.util.UserStore;
import com.pelvovex.bigben.view.CircleImageView;

import java.lang.reflect.Type;

public class ProfileActivity extends Activity implements View.OnClickListener, ImageResultListener {
	private ImageView backButton;// 返回按钮
	private RelativeLayout avatarRow;		// 头像容器
	private RelativeLayout genderRow;		// 选择性别按钮
	private TextView saveButton;			// 保存按钮
	private EditText nicknameEdit;			// 昵称编辑框
	TextView genderView;
	private CircleImageView avatarView;		// 头像显示图片
	/**
	 * Stays null until onImageReady delivers a path. saveProfile passes it as it is, so a save
	 * without a new picture sends null for the avatar.
	 */
	private String avatarUrl = null;		// 头像图片路径
	private AppUserDTO user;				// 用户
	private ImagePicker avatarPicker;
	

	Dialog genderDialog;					// 性别选择弹出框
	AlertDialog alertDialog;
	ApiService profileService;				// 用户信息服务接口
	/**
	 * 基本信息更新回调
	 */
	DefaultResultCallback<AppUserDTO> profileCallback = new ProfileUpdateCallback(this);
	
	/**
	 * 初始化图片选择工具
	 */
	private void initAvatarPicker() {
		avatarPicker = new ImagePicker(this, this);
	}

	
	/**
	 * 加载当前用户
	 */
	private void loadUser() {
		user = UserStore.loadUser(this);
	}
	
	/**
	 * 初始化界面元素
	 */
	private void initViews() {
		profileService = new ApiService();
		backButton = (ImageView) findViewById(R.id.btn_back);
		avatarRow = (RelativeLayout) findViewById(R.id.avatar_row);
		genderRow = (RelativeLayout) findViewById(R.id.gender_row);
		saveButton = (TextView) findViewById(R.id.btn_save);
		nicknameEdit = (EditText) findViewById(R.id.nickname_edit_text);
		genderView = (TextView) findViewById(R.id.gender_view);
		avatarView = (CircleImageView) findViewById(R.id.avatar_img);
		
		//显示用户资料
		if (user != null) {
			// Each field is filled only when it is non-null and non-empty, so empty profile values
			// leave the layout's default text.
			if(user.getDisplayName() != null && !user.getDisplayName().equals("")) {
				nicknameEdit.setText(user.getDisplayName());
			}
			if(user.getGender() != null && !user.getGender().equals("")) {
				genderView.setText(user.getGender());
			}
			if (user.getDisplayPicture() != null && !"".equals(user.getDisplayPicture())){
				// The stored picture value is appended to ApiService2.baseUrl, so it is treated as
				// a path relative to that base.
				String url = ApiService2.baseUrl + user.getDisplayPicture();
				SysApplication.mImageLoader.displayImage(url, avatarView);
			}
		}
	}
	
	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		backButton.setOnClickListener(this);
		avatarRow.setOnClickListener(this);
		genderRow.setOnClickListener(this);
		saveButton.setOnClickListener(this);
	}
	
	/** 头像选择：头像点击事件 */
	private void pickAvatar(){
		avatarPicker.pickImage(avatarView);
	}
	/** 头像选择：相册或拍照结果回调监听方法 */
	@Override
	public void onImageReady(final Bitmap bitmap, final String imgPath, final ImageView view) {
		// The path is kept for the later upload in saveProfile, while the bitmap is shown right
		// away on the view the picker was started for.
		this.avatarUrl = imgPath;
		view.setImageBitmap(bitmap);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For request code 1888 with RESULT_OK, the "data" extra is read as a Bitmap and shown
		// directly.
		if (requestCode == 1888 && resultCode == RESULT_OK) {
			//获取相机返回的数据，并转换为图片格式  
            Bitmap bm = (Bitmap) data.getExtras().get("data");
            avatarView.setImageBitmap(bm);
		}
		// Any result that carries a content Uri is also shown on the avatar view, whatever the
		// request code.
		if (data != null && data.getData() != null && data.getData() instanceof Uri) {
			Uri selectedImageUri = data.getData();
			avatarView.setImageURI(selectedImageUri);
		}
		// Every result, including cancelled ones, is then passed to the picker, which decides what
		// to do with the request code.
		avatarPicker.handleActivityResult(requestCode, data);
	}
	/**
	 * 保存修改的头像、昵称或性别
	 */
	private void saveProfile(){
		Type type = new ProfileUpdateTypeToken(this).getType();
		// The token comes from the user loaded in onCreate. Gender is taken from the displayed
		// text, so the label shown is what gets saved, and the nickname is trimmed before sending.
		profileService.updateUser(user.getToken(), null, avatarUrl, genderView.getText().toString().trim(), nicknameEdit.getText().toString().trim(),  new JsonCallBack(profileCallback, type));
	}

	/**
	 * 显示性别选择对话框
	 */
	public void showGenderDialog(){
		// The old dialog reference is dropped and a new dialog is built on every call.
		if (genderDialog != null) {
			genderDialog = null;
		}
		genderDialog = new Dialog(this);
		genderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		genderDialog.setContentView(R.layout.dialog_gender);

		Window dialogWindow = genderDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		TextView manText = (TextView) genderDialog.findViewById(R.id.edit_dialog_option_1);
		manText.setText("男");
		TextView femaleText = (TextView) genderDialog.findViewById(R.id.edit_dialog_option_2);
		femaleText.setText("女");
		// Each option gets a listener bound to its own TextView, so the chosen label can be read
		// from the view that was clicked.
		manText.setOnClickListener(new ProfileFieldConfirmClickListener(this, manText));
		femaleText.setOnClickListener(new ProfileFieldConfirmClickListenerAlt(this, femaleText));
		dialogWindow.setAttributes(lp);
		genderDialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.avatar_row:
			pickAvatar();
			break;
		case R.id.gender_row:
			showGenderDialog();
			break;
		case R.id.btn_save:
			saveProfile();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile);
		// loadUser must run before initViews, and initViews must run before bindListeners, which
		// uses the views it finds.
		loadUser();
		initViews();
		initAvatarPicker();
		bindListeners();
	}
}
