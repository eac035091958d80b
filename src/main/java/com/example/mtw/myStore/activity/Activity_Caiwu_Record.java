/*
 * Shows a month's finance records in a paged list. Tapping search clears the list, resets
 * pageIndex to 1 and fetches page one for the month shown in et_date, and the initial load runs
 * the same path. isLoading, Canload and pageIndex are package-private state shared with the
 * scroll, date, response and error listeners, which all receive this activity. listData is shared
 * by reference with the adapter.
 */
package com.example.mtw.myStore.activity;

import android.app.DatePickerDialog.OnDateSetListener;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.customview.CalendarDatePickerDialog;
import com.example.mtw.myStore.adapter.JinbiRecordAdapter;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.util.ApiEndpoints;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Activity_Caiwu_Record extends AppCompatActivity implements View.OnClickListener {
    TextView et_date;
    Calendar localCalendar;
    JinbiRecordAdapter caiwu_recode_adapter;
    ListView lv_record;
    View view;
    /**
     * The adapter holds this same list, so clearing or refilling it here changes what the ListView
     * shows once the adapter is notified.
     */
    List listData = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caiwu_record);
        getSupportActionBar().hide();
        initView();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("财务记录");
        et_date = (TextView) findViewById(R.id.et_mon);
        et_date.setOnClickListener(this);
        localCalendar = Calendar.getInstance();
        // The "yyyy/MM" text shown here is sent unchanged as the "time" field by getData, so the
        // displayed format is also the request format.
        et_date.setText(CalendarDatePickerDialog.clanderTodatetime(localCalendar, "yyyy/MM"));
        lv_record = (ListView) findViewById(R.id.lv_record);
        caiwu_recode_adapter = new JinbiRecordAdapter(this, listData);
        lv_record.setAdapter(caiwu_recode_adapter);
        lv_record.setOnScrollListener(new RecordScrollListener(this));
        // The empty placeholder is added as a sibling of the list inside the list's parent and
        // starts hidden.
        view = LayoutInflater.from(this).inflate(R.layout.empty_pager_of_listview, null);
        ((ViewGroup) lv_record.getParent()).addView(view);
        view.setVisibility(View.GONE);
        View search = findViewById(R.id.search);
        search.setOnClickListener(this);
        // Simulates a search tap so the current month's first page loads through the same onClick
        // path.
        search.performClick();
    }

    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            default:
                break;
            case R.id.back:
                finish();
                break;
            case R.id.search:
                // The isLoading guard drops taps while a request is in flight; it is set here
                // before getData runs.
                if (!this.isLoading) {
                    this.isLoading = true;
                    this.pageIndex = 1;
                    this.listData.clear();
                    getData();
                }
                break;
            case R.id.et_mon:
                // The dialog opens on the date held in localCalendar, whose month is zero-based as
                // Calendar.MONTH requires.
                new CalendarDatePickerDialog(this, new RecordDateSetListener(this), localCalendar.get(Calendar.YEAR), localCalendar.get(Calendar.MONTH), localCalendar.get(Calendar.DATE)).show();
                break;
        }
    }

    boolean isLoading = false;
    boolean Canload = false;
    int pageIndex = 1;

    /**
     * Posts the month text, pageIndex and token as a plain JSON body, with no sign or encryption.
     * RecordListResponseListener and RecordErrorListener handle the reply.
     */
    final void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("time", this.et_date.getText().toString());
        map.put("pageIndex", this.pageIndex);
        map.put("token", UserAccount.getInstance().getToken());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiEndpoints.GetPayHistoryList, new JSONObject(map),
                new RecordListResponseListener(Activity_Caiwu_Record.this),
                new RecordErrorListener(Activity_Caiwu_Record.this));
        MyApplication.getmQueue().add(request);
    }
}
