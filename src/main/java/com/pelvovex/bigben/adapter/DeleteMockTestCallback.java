/*
 * Handles the server's reply to deleting one mock test feedback entry from the list adapter. On
 * status 200 it removes the matching row from the adapter's data and selection, then refreshes the
 * list. Status 902 opens LoginActivity. Any other status, or a transport failure, shows a short
 * "delete failed" toast.
 */
package com.pelvovex.bigben.adapter;

import android.content.Intent;
import android.widget.Toast;

import com.pelvovex.bigben.activity.LoginActivity;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.dto.MockTestFeedbackDTO;
import com.pelvovex.bigben.dto.Response;

class DeleteMockTestCallback extends DefaultResultCallback<String> {

    final MockTestFeedBackListAdapter adapter;
    private final MockTestFeedbackDTO dto;

    DeleteMockTestCallback(MockTestFeedBackListAdapter adapter, MockTestFeedbackDTO dto) {
        this.adapter = adapter;
        this.dto = dto;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Response<String> stringResponse) {
        if (stringResponse.getStatus() == 200) {
            String url = dto.getVideo().getUrl();
            String path = url.substring(0, url.lastIndexOf("/")) + "/"
                    + dto.getVideo().getCreatedOn();
            // Only the first row whose id equals the deleted entry's id is removed. If no row
            // matches, the list is still refreshed, unchanged.
            for (int i = 0; i < adapter.data.size(); i++) {
                if (adapter.data.get(i).getId() == dto.getId()) {
                    adapter.data.remove(i);
                    // The selected map is keyed by id, so this also drops the entry from the
                    // checked set.
                    adapter.selected.remove(dto.getId());
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        } else if (stringResponse.getStatus() == 902) {
            Intent intent = new Intent(adapter.mContext, LoginActivity.class);
            adapter.mContext.startActivity(intent);
        } else {
            Toast.makeText(adapter.mContext, "删除失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onFailure(Exception e) {
        // The exception is only printed and the list is left as it was.
        e.printStackTrace();
        Toast.makeText(adapter.mContext, "删除失败", Toast.LENGTH_SHORT).show();
    }
}
