/*
 * Checks the view-holder adapter base class. A subclass supplies three things: the row layout, a
 * holder built for each inflated row, and a bind step. getView is expected to inflate and build a
 * holder only when no convert view is passed, and otherwise to reuse the holder kept with the
 * recycled row and just rebind it. NamesAdapter counts the holders it builds, so the test can
 * prove reuse. The test then grows the caller's list to show that the adapter reads that list
 * itself.
 */
package com.example.mtw.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewHolderListAdapterTest {

    static class Holder {
        TextView tv;
    }

    static class NamesAdapter extends ViewHolderListAdapter<String> {
        /**
         * Raised in buildHolder. It stays at 1 across both getView calls only if the second call
         * reuses the holder tied to the recycled row.
         */
        int holdersBuilt;

        NamesAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public View buildConvertView(LayoutInflater inflater) {
            return inflater.inflate(android.R.layout.simple_list_item_1, null);
        }

        @Override
        public Object buildHolder(View convertView) {
            holdersBuilt++;
            Holder h = new Holder();
            h.tv = (TextView) convertView.findViewById(android.R.id.text1);
            return h;
        }

        @Override
        public void bindViewData(Object holder, String data, int position) {
            ((Holder) holder).tv.setText(position + ":" + data);
        }
    }

    @Test
    public void rowsAreBuiltOnceAndReboundToTheItemAtTheirPosition() {
        List<String> names = new ArrayList<>(Arrays.asList("a", "b"));
        NamesAdapter adapter = new NamesAdapter(RuntimeEnvironment.getApplication(), names);
        View row = adapter.getView(0, null, null);
        assertEquals("0:a", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());

        // Passing the first row back as convertView must return that same view, rebound, with no
        // new inflation.
        View reused = adapter.getView(1, row, null);
        assertSame(row, reused);
        assertEquals("1:b", ((TextView) reused.findViewById(android.R.id.text1)).getText().toString());
        assertEquals(1, adapter.holdersBuilt);

        // the adapter shows the caller's list itself
        names.add("c");
        assertEquals(3, adapter.getCount());
        assertEquals("c", adapter.getItem(2));
    }
}
