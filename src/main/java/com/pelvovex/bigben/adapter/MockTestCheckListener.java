/*
 * Keeps the adapter's two selection records in step with one row's check box. Checking adds the
 * row's item to selectedMockTests and its id to the selected map, and unchecking removes both. The
 * row position is fixed when the listener is created.
 */
package com.pelvovex.bigben.adapter;

import android.view.View;
import android.widget.CheckBox;

class MockTestCheckListener implements View.OnClickListener {
    final MockTestFeedBackListAdapter adapter;
    private final int position;

    MockTestCheckListener(MockTestFeedBackListAdapter adapter, int index) {
        this.adapter = adapter;
        position = index;
    }

    @Override
    public void onClick(View v) {
        CheckBox cb = (CheckBox) v;
        if (cb.isChecked()) {
            if (!adapter.selectedMockTests.contains(adapter.getItem(position))) {
                adapter.selectedMockTests.add(adapter.getItem(position));
            }
            if (!adapter.selected.containsKey(adapter.getItem(position))) {
                // The id is stored as both key and value. Because put on an existing key only
                // overwrites, one id never yields two entries.
                adapter.selected.put(adapter.getItem(position).getId(), adapter.getItem(position).getId());
            }
        } else {
            if (adapter.selectedMockTests.contains(adapter.getItem(position))) {
                adapter.selectedMockTests.remove(adapter.getItem(position));
            }
            adapter.selected.remove(adapter.getItem(position).getId());
        }
    }
}
