/*
 * Shows the default values held by PurchaseManager2 in a one-column vertical list ordered by key,
 * followed by whether a fetch time is recorded and that time formatted. The adapter's map and key
 * list are both cleared and refilled before it is told to refresh.
 */
package com.norsalix.art.activity

import android.os.Bundle
import android.text.format.DateFormat
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsalix.art.R
import com.umeng.pro.PurchaseManager2
import com.umeng.pro.AppActivity
import com.umeng.pro.v
import java.util.Date

class FirebaseVerificationActivity : AppActivity() {
    lateinit var rvList: RecyclerView
    lateinit var firebaseAdapter: v
    lateinit var tvReceived: AppCompatTextView
    lateinit var tvReceivedTime: AppCompatTextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_firebase_verification)

        rvList = findViewById<RecyclerView>(R.id.rv_firebase_list)

        // 实例化适配器
        firebaseAdapter = v(this)
        rvList.adapter = firebaseAdapter
        // 将布局管理器设置为GridLayoutManager
        // 列数为1的网格布局
        val gridLayoutManager = GridLayoutManager(this, 1)
        // 设置为纵向布局
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        // A GridLayoutManager with one column lays the rows out like a plain vertical list.
        rvList.layoutManager = gridLayoutManager

        // 更新数据
        val messageMap = PurchaseManager2.getInstance(this).defaultValues

        // Both collections are cleared before being refilled, so they always mirror the current
        // map; the keys go in sorted order, e.g. "b", "a" become "a", "b".
        firebaseAdapter.a_4.clear()
        firebaseAdapter.a_4.putAll(messageMap)
        firebaseAdapter.b.clear()
        firebaseAdapter.b.addAll(messageMap.keys.sorted())
        // 提示刷新
        firebaseAdapter.notifyDataSetChanged()


        tvReceived = findViewById<AppCompatTextView>(R.id.tv_received_value)
        tvReceivedTime = findViewById<AppCompatTextView>(R.id.tv_received_time_value)

        // 更新数据
        val time = PurchaseManager2.getInstance(this).fetchTime
        // A fetch time of 0 shows "false"; any other value shows "true".
        tvReceived.text = (time != 0L).toString()
        // The time is read as milliseconds since the epoch and shown in 24-hour form in the device
        // time zone; with 0 it shows the epoch start.
        tvReceivedTime.text = DateFormat.format("yyyy-MM-dd HH:mm:ss", Date(time))
    }

    companion object {
        private val TAG = FirebaseVerificationActivity::class.java.simpleName
    }
}
