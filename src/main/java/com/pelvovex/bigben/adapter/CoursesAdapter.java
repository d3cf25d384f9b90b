/*
 * Shows course categories in a list, one row per CourseCategoriesDTO with its name, description
 * and video count, reusing row views through a holder kept in each view's tag. setCourseData only
 * swaps the list reference. The list view updates once notifyDataSetChanged is called on the
 * adapter.
 */
package com.pelvovex.bigben.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.activity.IELTSCourseListActivity;
import com.pelvovex.bigben.dto.CourseCategoriesDTO;
import com.pelvovex.bigben.view.CircleImageView;

import java.util.List;

public class CoursesAdapter extends BaseAdapter
{
  Context context;
  List<CourseCategoriesDTO> data;
  IELTSCourseListActivity tActivity;

  public CoursesAdapter(Context paramContext)
  {
    this.context = paramContext;
  }

  @Override
  public int getCount()
  {
    // A list never set shows no rows.
    return this.data != null ? this.data.size() : 0;
  }

  @Override
  public CourseCategoriesDTO getItem(int paramInt)
  {
    // setCourseData must have supplied a list first, and the position must lie within it.
    return (CourseCategoriesDTO)this.data.get(paramInt);
  }

  @Override
  public long getItemId(int paramInt)
  {
    // The position doubles as the id.
    return paramInt;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CoursesViewHolder localCoursesViewHolder;
    if (paramView == null)
    {
      // Holder fields are filled once per inflated row; recycled rows read them back from the tag.
      localCoursesViewHolder = new CoursesViewHolder(this);
      paramView = LayoutInflater.from(this.context).inflate(R.layout.layout_course_list_item, null);
      localCoursesViewHolder.titleText = ((TextView)paramView.findViewById(R.id.tv_course_name));
      localCoursesViewHolder.icon = ((ImageView)paramView.findViewById(R.id.iv_switch_right_arrow));
      localCoursesViewHolder.subtitleText = ((TextView)paramView.findViewById(R.id.tv_course_description));
      localCoursesViewHolder.layout = ((RelativeLayout)paramView.findViewById(R.id.rl_course_layout));
      localCoursesViewHolder.countText = ((TextView)paramView.findViewById(R.id.tv_video_count));
      localCoursesViewHolder.picture = ((CircleImageView)paramView.findViewById(R.id.btn_commit));
      paramView.setTag(localCoursesViewHolder);
    }
    else
    {
      localCoursesViewHolder = (CoursesViewHolder)paramView.getTag();
    }
    // set on every call, so a reused row opens the category it now shows
    localCoursesViewHolder.layout.setOnClickListener(new CourseCategoryClickListener(this, paramInt, paramInt));
    localCoursesViewHolder.titleText.setText(((CourseCategoriesDTO)this.data.get(paramInt)).getcCategoryName());
    localCoursesViewHolder.subtitleText.setText(((CourseCategoriesDTO)this.data.get(paramInt)).getcCategoryDescription());
    // Concatenation hands setText a String; the int overload of setText would read the number as a
    // string resource id.
    localCoursesViewHolder.countText.setText(((CourseCategoriesDTO)this.data.get(paramInt)).getVideoCount() + "");
    return paramView;
  }

  public void setCourseData(List<CourseCategoriesDTO> paramList)
  {
    this.data = paramList;
  }
}
