/*
 * Home screen with a slide-out DragLayout menu, a profile header, an auto-scrolling banner pager
 * with dot indicators and a flashcard pager. onCreate injects views, loads the stored user, builds
 * the views and fills the header. It then creates three fixed banners and three flashcards from
 * drawables. onResume reloads the user and refreshes the header, including the logged-out state.
 * It also builds a fresh Handler and BannerAutoScrollTask and posts the task after 4000 ms;
 * onPause removes it again. Back closes an open drawer first; otherwise a second press within two
 * seconds exits the process.
 */
package com.pelvovex.bigben.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.pelvovex.bigben.R;
import com.pelvovex.bigben.SysApplication;
import com.pelvovex.bigben.adapter.MyBannerViewPagerAdapter;
import com.pelvovex.bigben.adapter.MySettingAdapter;
import com.pelvovex.bigben.adapter.MyViewPagerAdapter;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.dto.BannerDTO;
import com.pelvovex.bigben.dto.FlashcardDTO;
import com.pelvovex.bigben.util.UserStore;
import com.pelvovex.bigben.view.CircleImageView;
import com.pelvovex.bigben.view.DragLayout;
import com.pelvovex.bigben.view.DragLayout.Status;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity implements View.OnClickListener {
	private ViewPager flashcardPager;
	ViewPager bannerPager;
	private ViewGroup flashcardDots;
	private ViewGroup bannerDots;
	List<View> dotViews;
	private RelativeLayout profileEntry;
	private TextView coinsView;
	private CircleImageView avatarView;
	private TextView nameView;
	private LinearLayout loginStatusLayout;

	private LinearLayout settingsLayout;
	private LinearLayout exitLayout;
	private MyViewPagerAdapter flashcardAdapter;
	private MyBannerViewPagerAdapter bannerAdapter;

	/**
	 * Index of the highlighted banner dot. It is read whenever updateBannerDots rebuilds the dots.
	 */
	public int selectedDot;
	public int pageIndex;
	private ImageView backgroundImage;

	/**
	 * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 makes
	 * the first press always show the hint.
	 */
	private long lastBackPress = 0;
	AppUserDTO currentUser;

	public ArrayList<FlashcardDTO> flashcards;
	public ArrayList<BannerDTO> banners;

	DragLayout dragLayout;
	private ImageView menuButton;
	private ListView menuList;
	Handler handler;
	Runnable bannerRunnable;

	private void loadUser() {
		currentUser = UserStore.loadUser(this);
	}

	/**
	 * Rebuilds every dot from scratch, so calling it again never duplicates dots. With size 3 and
	 * selectedDot 0, dot 0 gets ovalr and dots 1 and 2 get oval1. Any exception is printed and
	 * leaves the dots partly built.
	 */
	private void updateBannerDots(long size) {
		try {
			bannerDots.removeAllViews();
			dotViews.clear();
			for (int i = 0; i < size; i++) {
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				layoutParams.setMargins(10, 0, 0, 0);
				ImageView dotView = new ImageView(this);
				dotView.setLayoutParams(new ViewGroup.LayoutParams(5, 5));
				dotViews.add(i, dotView);
				if (i == selectedDot) {
					dotViews.get(i).setBackgroundResource(R.drawable.ovalr);

				} else {
					dotViews.get(i).setBackgroundResource(R.drawable.oval1);
				}
				bannerDots.addView(dotViews.get(i), layoutParams);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Pushes both lists into their adapters, so banners must be filled before this runs.
	 * updateUserInfo guarantees that by calling loadBanners before loadFlashcards.
	 */
	private void showFlashcards(ArrayList<FlashcardDTO> flashcards)
			throws DbException {
		flashcardAdapter.setFlashcards(flashcards);
		bannerAdapter.setBanners(banners);
	}

	/**
	 * Runs once from onCreate and touches the header only for a logged-in user. Unlike
	 * refreshUserInfo, it also loads the banner and flashcard content.
	 */
	private void updateUserInfo() {
		if (currentUser != null) {
			coinsView.setText(String.valueOf(currentUser.getCoins()));
			nameView.setText(currentUser.getDisplayName());

			String iconUrl = currentUser.getDisplayPicture();
			if (iconUrl != null && !"".equals(iconUrl)) {
				String fullUrl = ApiService2.baseUrl
						+ currentUser.getDisplayPicture();
				SysApplication.mImageLoader.displayImage(fullUrl, avatarView);
			} else {
				avatarView.setImageResource(R.drawable.profile);
			}
		}
		// Order matters: loadFlashcards passes the banners list to bannerAdapter, so banners must
		// already exist.
		loadBanners();
		loadFlashcards();
	}

	/**
	 * Called on every resume and covers both states. A logged-out user gets the login prompt text,
	 * the hidden status row and the default profile image on both the avatar and the drawer
	 * header.
	 */
	private void refreshUserInfo() {
		if (currentUser != null) {
			coinsView.setText(String.valueOf(currentUser.getCoins()));
			nameView.setText(currentUser.getDisplayName());
			loginStatusLayout.setVisibility(View.VISIBLE);
			String iconUrl = currentUser.getDisplayPicture();
			if (iconUrl != null && !"".equalsIgnoreCase(iconUrl)) {
				String fullUrl = ApiService2.baseUrl
						+ currentUser.getDisplayPicture();
				SysApplication.mImageLoader.displayImage(fullUrl, avatarView);
				// The same picture is also shown in the drawer header image, which only this
				// refresh updates.
				SysApplication.mImageLoader.displayImage(fullUrl, backgroundImage);
			} else {
				avatarView.setImageResource(R.drawable.profile);
			}
		} else {
			loginStatusLayout.setVisibility(View.GONE);
			nameView.setText("点击登录/注册");
			avatarView.setImageResource(R.drawable.profile);
			backgroundImage.setImageResource(R.drawable.profile);
		}
	}

	/**
	 * Builds three fixed cards, pairing background i with text image i. For example, card 1 uses
	 * flashcard_background_2 and flashcard_text_2.
	 */
	private void loadFlashcards() {
		flashcards = new ArrayList<FlashcardDTO>();
		int[] bgImages = new int[] { R.drawable.flashcard_background_1,
				R.drawable.flashcard_background_2,
				R.drawable.flashcard_background_3 };
		int[] textImages = new int[] { R.drawable.flashcard_text_1,
				R.drawable.flashcard_text_2, R.drawable.flashcard_text_3 };
		for (int i = 0; i < 3; i++) {
			FlashcardDTO flashcard = new FlashcardDTO();
			flashcard.setBackgroundImage(bgImages[i]);
			flashcard.setCardTextImage(textImages[i]);
			flashcards.add(flashcard);
		}
		if (flashcards != null && flashcards.size() > 0) {
			try {
				showFlashcards(flashcards);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}

	private void loadBanners() {
		try {
			banners = new ArrayList<BannerDTO>();
			int[] bgImages = new int[] { R.drawable.banner1,
					R.drawable.banner2, R.drawable.banner3 };
			for (int i = 0; i < 3; i++) {
				BannerDTO banner = new BannerDTO();
				banner.setBackgroundImage(bgImages[i]);
				banners.add(banner);
			}
			// The dot count follows the banner count, three here.
			updateBannerDots(banners.size());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Called from both onCreate and onResume, so each resume replaces the drag listener with a new
	 * MainBannerListener.
	 */
	private void initDragLayout() {
		dragLayout = (DragLayout) findViewById(R.id.dl);
		dragLayout.setDragable(false);
		dragLayout.setDragListener(new MainBannerListener(this));
	}

	private void initViews() {
		dotViews = new ArrayList<View>();

		settingsLayout = (LinearLayout) findViewById(R.id.settings_layout);
		exitLayout = (LinearLayout) findViewById(R.id.exit_layout);
		loginStatusLayout = (LinearLayout) findViewById(R.id.login_user_status);
		backgroundImage = (ImageView) findViewById(R.id.iv_head);
		backgroundImage.setOnClickListener(new MainDrawerOpenListener(this));
		menuList = (ListView) findViewById(R.id.menu_list);
		menuList.setAdapter(new MySettingAdapter(this, 3));
		menuList.setOnItemClickListener(new MainMenuItemClickListener(this));
		menuButton = (ImageView) findViewById(R.id.menu_button);
		menuButton.setOnClickListener(new MainDrawerToggleListener(this));

		flashcardDots = (ViewGroup) findViewById(R.id.flashcard_dots);
		bannerDots = (ViewGroup) findViewById(R.id.banner_dots);
		bannerPager = (ViewPager) this.findViewById(R.id.view_pager_banner);

		flashcardAdapter = new MyViewPagerAdapter(this);
		bannerAdapter = new MyBannerViewPagerAdapter(this);
		bannerPager.setAdapter(bannerAdapter);
		flashcardPager = (ViewPager) findViewById(R.id.view_pager_flashcard);
		flashcardPager.setAdapter(flashcardAdapter);
		flashcardPager.setClipToPadding(false);
		flashcardPager.setPadding(4, 0, 4, 0);
		// Converts 40 dp to pixels for the screen density; at density 2.0 this gives 80 px, used
		// as a -80 margin.
		int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 40, getResources()
						.getDisplayMetrics());
		// negative margin lets neighbouring flashcards peek in at the edges
		flashcardPager.setPageMargin(-pageMargin);
		bannerPager
				.setOnPageChangeListener(new MainPageChangeListener(this));

		profileEntry = (RelativeLayout) findViewById(R.id.profile_layout);
		profileEntry.setOnClickListener(this);
		nameView = (TextView) findViewById(R.id.user_name);
		coinsView = (TextView) findViewById(R.id.user_coin_count);
		avatarView = (CircleImageView) findViewById(R.id.user_avatar);
		settingsLayout.setOnClickListener(this);
		exitLayout.setOnClickListener(this);
	}

	/**
	 * Each call replaces the handler and task, which is why onPause must remove the pending task
	 * before the next resume creates new ones.
	 */
	public void scheduleBanner(int size) {
		handler = new Handler();
		bannerRunnable = new BannerAutoScrollTask(this,size);
	}

	@Override
	public void onBackPressed() {
		if (this.dragLayout.getStatus() == Status.Open) {
			this.dragLayout.close();
		} else {
			// The first press, or any press more than 2000 ms after the last hint, only shows the
			// hint and records the time. A second press inside that window finishes the activity
			// and ends the process.
			if (System.currentTimeMillis() - lastBackPress > 2000) {
				Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
				lastBackPress = System.currentTimeMillis();
			} else {
				finish();
				super.onBackPressed();
				System.exit(0);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.profile_layout:
			// Without a loaded user the profile entry leads to login; otherwise it opens the
			// profile.
			if (currentUser == null) {
				startActivity(new Intent(this, LoginActivity.class));
			} else {
				startActivity(new Intent(this, ProfileActivity.class));
			}
			break;
		case R.id.settings_layout:
			startActivity(new Intent(this, SettingsActivity.class));
			break;
		case R.id.exit_layout:
			System.exit(0);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ViewUtils.inject(this);
		initDragLayout();
		loadUser();
		initViews();
		updateUserInfo();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Stops the pending banner task so it does not run while paused. The null check covers a
		// pause that comes before any handler was created.
		if (handler != null) {
			handler.removeCallbacks(bannerRunnable);
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		initDragLayout();
		loadUser();
		refreshUserInfo();
		// banners is created in onCreate, so it is non-null here. The first auto-scroll comes 4
		// seconds after resuming.
		scheduleBanner(banners.size());
		handler.postDelayed(bannerRunnable, 4000);
	}

}
