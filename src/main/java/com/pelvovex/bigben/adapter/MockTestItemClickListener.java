/*
 * Opens the matching screen when a mock test feedback row is tapped. Rows with no item, video or
 * status do nothing. "unpaid" rows open OrderActivity with the course id, price, a display name
 * and the mock test id. Any other status hands the item to MockTestFeedBackDetailActivity and
 * opens it.
 */
package com.pelvovex.bigben.adapter;

import android.content.Intent;
import android.view.View;

import com.pelvovex.bigben.activity.MockTestFeedBackDetailActivity;
import com.pelvovex.bigben.activity.OrderActivity;

class MockTestItemClickListener implements View.OnClickListener {
    final MockTestFeedBackListAdapter adapter;
    private final int position;

    MockTestItemClickListener(MockTestFeedBackListAdapter adapter, int pos) {
        this.adapter = adapter;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        // The position was captured when the listener was created, so it must still index the same
        // row in data.
        adapter.selectedVideo = adapter.data.get(position);
        if (adapter.selectedVideo == null || adapter.selectedVideo.getVideo() == null || adapter.selectedVideo.getStatus() == null) {
            return;
        } else if (adapter.selectedVideo.getStatus().equals("unpaid")) {
            // Records the tapped id on the adapter as a string before leaving for the order
            // screen.
            adapter.selelctMockTestId = String.valueOf(adapter.selectedVideo.getId());
            Intent intent = new Intent(adapter.mContext, OrderActivity.class);
            intent.putExtra("courseId", adapter.selectedVideo.getCourse().getId());
            intent.putExtra("coursePrice", adapter.selectedVideo.getCourse().getPrice());
            intent.putExtra("courseName", "");
            intent.putExtra("courseNameCN", "口语模考 " + adapter.selectedVideo.getVideo().getTitle());
            // Appending "" turns the id into text that is parsed back, so the extra is always a
            // long; for example, id 37 becomes "37" and then 37L.
            intent.putExtra("mockTestId", Long.parseLong(adapter.selectedVideo.getId() + ""));
            adapter.mContext.startActivity(intent);
        } else {
            // The item travels through a static field rather than an intent extra, so the field is
            // set before the activity starts.
            MockTestFeedBackDetailActivity.feedback = adapter.data.get(position);
            Intent intent1 = new Intent(adapter.mContext, MockTestFeedBackDetailActivity.class);
            adapter.mContext.startActivity(intent1);
        }
    }
}
