/*
 * Lists the videos of one course. Each row shows a numbered title, an icon loaded from
 * imageBaseUrl, and a red or gray star depending on whether a local file for the video exists on
 * the SD card. The video list and selectPosition are static, so all instances share them.
 * setCourseVideoData replaces that list and the course fields before redrawing, and openVideo
 * starts CourseVideoActivity for a row with the course fields as extras.
 */
package com.pelvovex.bigben.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.SysApplication;
import com.pelvovex.bigben.activity.CourseVideoActivity;
import com.pelvovex.bigben.activity.IELTSMockListActivity;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.dto.VideoDTO;
import com.pelvovex.bigben.util.UserStore;
import com.pelvovex.bigben.view.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CourseVideoAdapter extends BaseAdapter
{
  Context context;
  /**
   * Public and static: one list shared by every adapter instance and readable outside the class;
   * setCourseVideoData overwrites it.
   */
  public static List<VideoDTO> data;
  private AppUserDTO appUser;
  private boolean isFavorite = false;
  private List<ImageView> favoriteList;
  private String courseType;
  String courseNameCn;
  String courseName;
  /**
   * Compared case-insensitively with cat1, cat2 and cat3 in isFileExist and openVideo, so it must
   * be non-null by then.
   */
  String selectedCourse;
  long courseId;
  long coursePrice;
  public static int selectPosition = -1;

  private Dialog dialog;
  private boolean agreed = true;
  private AlertDialog pdialog;

  public CourseVideoAdapter(Context paramContext, long paramLong, String paramString1, String paramString2, String paramString3, String paramString4, long paramLong2)
  {
    this.context = paramContext;
    this.courseId = paramLong;
    this.courseName = paramString1;
    this.courseNameCn = paramString2;
    this.courseType = paramString3;
    this.selectedCourse = paramString4;
    this.coursePrice = paramLong2;
    this.favoriteList = new ArrayList();
    this.appUser = UserStore.loadUser(paramContext);
  }

  /**
   * Builds the local path by swapping the last segment of the video url for its createdOn value:
   * url /v/a.mp4 with createdOn 1700 gives /v/1700. That path is looked up under
   * /mnt/sdcard/bigben/ielts for cat1 to cat3 and under /mnt/sdcard/bigben/dailyoral otherwise. A
   * null or empty url counts as absent.
   */
  private boolean isFileExist(VideoDTO paramVideoDTO)
  {
    boolean bool = false;
    String str1 = paramVideoDTO.getUrl();
    if ((str1 != null) && (!str1.equals("")))
    {
      str1.substring(str1.lastIndexOf("/"), str1.length());
      String str3 = paramVideoDTO.getUrl();
      String str6 = str3.substring(0, str3.lastIndexOf("/"));
      String str7 = str6 + "/" + paramVideoDTO.getCreatedOn();
      File localFile3;
      if ((this.selectedCourse.equalsIgnoreCase("cat1")) || (this.selectedCourse.equalsIgnoreCase("cat2")) || (this.selectedCourse.equalsIgnoreCase("cat3")))
        localFile3 = new File("/mnt/sdcard/bigben/ielts" + str7);
      else
        localFile3 = new File("/mnt/sdcard/bigben/dailyoral" + str7);
      bool = localFile3.exists();
    }
    return bool;
  }

  /**
   * Mock test extras (the mock flag, course id, price and names) are added only when the host
   * screen is IELTSMockListActivity and the course is cat3. Any exception while building or
   * starting the intent is printed and swallowed, so the click then does nothing visible.
   */
  final void openVideo(int paramInt)
  {
    try
    {
      Intent localIntent = new Intent(this.context, CourseVideoActivity.class);
      localIntent.putExtra("selected", this.selectedCourse);
      localIntent.putExtra("courseType", this.courseType);
      localIntent.putExtra("courseIndex", paramInt);
      if ((this.context instanceof IELTSMockListActivity) && (this.selectedCourse.equalsIgnoreCase("cat3")))
      {
        localIntent.putExtra("mock", "mock");
        localIntent.putExtra("courseId", this.courseId);
        localIntent.putExtra("coursePrice", this.coursePrice);
        localIntent.putExtra("courseName", this.courseName);
        localIntent.putExtra("courseNameCN", this.courseNameCn);
      }
      this.context.startActivity(localIntent);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  @Override
  public int getCount()
  {
    // A list never set gives an empty list view rather than a failure.
    return data != null ? data.size() : 0;
  }

  @Override
  public Object getItem(int paramInt)
  {
    return data.get(paramInt);
  }

  @Override
  public long getItemId(int paramInt)
  {
    // The position doubles as the id, so ids do not stay with a video when the data changes.
    return paramInt;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    VideoDTO localVideoDTO = (VideoDTO)data.get(paramInt);
    CourseVideoViewHolder localCourseVideoViewHolder;
    if (paramView == null)
    {
      // Views are looked up once per inflated row and kept in the tag; recycled rows reuse the
      // holder.
      localCourseVideoViewHolder = new CourseVideoViewHolder(this);
      paramView = LayoutInflater.from(this.context).inflate(R.layout.layout_videos_list_item, null);
      localCourseVideoViewHolder.titleText = ((TextView)paramView.findViewById(R.id.tv_course_video_name));
      localCourseVideoViewHolder.statusIcon = ((ImageView)paramView.findViewById(R.id.iv_cache_icon));
      localCourseVideoViewHolder.layout = ((RelativeLayout)paramView.findViewById(R.id.rl_course_video_layout));
      localCourseVideoViewHolder.thumbnail = ((CircleImageView)paramView.findViewById(R.id.iv_video_icon));
      paramView.setTag(localCourseVideoViewHolder);
    }
    else
    {
      localCourseVideoViewHolder = (CourseVideoViewHolder)paramView.getTag();
    }
    // Set on every call so a recycled row's click carries its current position and video.
    localCourseVideoViewHolder.layout.setOnClickListener(new CourseVideoClickListener(this, paramInt, localVideoDTO));
    // Numbering starts at 1: position 2 with title Intro shows 3.Intro.
    localCourseVideoViewHolder.titleText.setText(paramInt + 1 + "." + ((VideoDTO)data.get(paramInt)).getTitle());
    String str = ApiService2.imageBaseUrl + ((VideoDTO)data.get(paramInt)).getIcon();
    SysApplication.mImageLoader.displayImage(str, localCourseVideoViewHolder.thumbnail);
    // isFileExist checks the file system again for each row drawn.
    if (isFileExist((VideoDTO)data.get(paramInt)))
      localCourseVideoViewHolder.statusIcon.setImageResource(R.drawable.star_red);
    else
      localCourseVideoViewHolder.statusIcon.setImageResource(R.drawable.star_gray);
    return paramView;
  }

  public void setCourseVideoData(List<VideoDTO> paramList, long paramLong1, String paramString1, String paramString2, String paramString3, String paramString4, long paramLong2)
  {
    data = paramList;
    this.courseId = paramLong1;
    this.courseName = paramString1;
    this.courseNameCn = paramString2;
    this.courseType = paramString3;
    this.selectedCourse = paramString4;
    this.coursePrice = paramLong2;
    // Without this call the list view would keep showing the old rows.
    notifyDataSetChanged();
  }
}
