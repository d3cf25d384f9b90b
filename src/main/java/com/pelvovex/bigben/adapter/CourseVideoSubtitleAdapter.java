/*
 * Pages through a video's subtitle replies in a ViewPager. setSubtitles builds every page view up
 * front, keeps them in views and publishes the same list to CourseVideoActivity.pageViews. The
 * pager then only attaches and detaches those prebuilt views, and getItemPosition makes it rebuild
 * all pages after each notify. Each page shows its number, the total, the user's picture and the
 * reply text.
 */
package com.pelvovex.bigben.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.SysApplication;
import com.pelvovex.bigben.activity.CourseVideoActivity;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.dto.VideoSubtitleDTO;
import com.pelvovex.bigben.util.UserStore;
import com.pelvovex.bigben.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CourseVideoSubtitleAdapter extends PagerAdapter implements View.OnClickListener
{
  private Activity activity;
  private List<View> views;
  private String category;
  private AppUserDTO user;
  private List<VideoSubtitleDTO> subtitles;

  public CourseVideoSubtitleAdapter(Activity paramActivity, String paramString)
  {
    this.activity = paramActivity;
    this.views = new ArrayList();
    this.category = paramString;
    // The user is read once here, so a picture changed later shows only in a new adapter.
    this.user = UserStore.loadUser(this.activity);
  }

  /**
   * Rebuilds every page. A null list leaves the pages empty, and the exception is logged; the
   * pager is notified either way.
   */
  @SuppressLint({"NewApi"})
  public void setSubtitles(List<VideoSubtitleDTO> paramList)
  {
    try
    {
      this.views.clear();
      this.subtitles = paramList;
      // Three subtitles give pages numbered 1, 2 and 3, each with a total of 3.
      for (int i = 0; i < paramList.size(); i++)
      {
        View localView = LayoutInflater.from(this.activity).inflate(R.layout.layout_video_subtitle_viewpager_item, null);
        TextView localTextView = (TextView)localView.findViewById(R.id.tv_number_count);
        TextView localTextView2 = (TextView)localView.findViewById(R.id.tv_number_total);
        TextView localTextView3 = (TextView)localView.findViewById(R.id.tv_subtitle);
        CircleImageView localCircleImageView = (CircleImageView)localView.findViewById(R.id.civ_video_icon);
        localTextView.setText(String.valueOf(i + 1));
        localTextView2.setText(String.valueOf(paramList.size()));
        // With a user but no picture, the image keeps the layout's default; the profile
        // placeholder is set only when no user is stored.
        if (this.user != null)
        {
          if ((this.user.getDisplayPicture() != null) && (!"".equals(this.user.getDisplayPicture())))
          {
            String str = ApiService2.imageBaseUrl + this.user.getDisplayPicture();
            SysApplication.mImageLoader.displayImage(str, localCircleImageView);
          }
        }
        else
        {
          localCircleImageView.setImageResource(R.drawable.icon_profile_image);
        }
        RelativeLayout localRelativeLayout = (RelativeLayout)localView.findViewById(R.id.rl_main_back_layout);
        VideoSubtitleDTO localVideoSubtitleDTO = (VideoSubtitleDTO)this.subtitles.get(i);
        // Only cat4 forces the reply text visible; for other categories the layout's visibility
        // stands, though the text is filled either way.
        if ((this.category != null) && (!this.category.equals("")) && (this.category.equals("cat4")))
          localTextView3.setVisibility(View.VISIBLE);
        localTextView3.setText(localVideoSubtitleDTO.getReply());
        // The list was cleared above, so index i is always its end and this appends.
        this.views.add(i, localView);
      }
      // The activity gets this same list object, so a later rebuild here also changes the
      // activity's pages.
      CourseVideoActivity.pageViews = this.views;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    finally
    {
      notifyDataSetChanged();
    }
  }

  @Override
  public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
  {
    paramViewGroup.removeView((View)paramObject);
  }

  @Override
  public int getCount()
  {
    return this.views != null ? this.views.size() : 0;
  }

  @Override
  public int getItemPosition(Object paramObject)
  {
    // -2 is PagerAdapter.POSITION_NONE: every page counts as gone after notifyDataSetChanged, so
    // the pager recreates them from the current views list.
    return -2;
  }

  @Override
  public Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
  {
    // The prebuilt view must have no parent here; destroyItem removing it is what lets the same
    // view be added again.
    View localView = (View)this.views.get(paramInt);
    // Fresh listeners are attached each time a page is shown, replacing the earlier ones.
    localView.setOnClickListener(new SubtitleClickListener(this));
    localView.setOnLongClickListener(new SubtitleLongClickListener(this));
    paramViewGroup.addView(localView);
    return this.views.get(paramInt);
  }

  @Override
  public boolean isViewFromObject(View paramView, Object paramObject)
  {
    return paramView == paramObject;
  }

  @Override
  public void onClick(View paramView)
  {
  }
}
