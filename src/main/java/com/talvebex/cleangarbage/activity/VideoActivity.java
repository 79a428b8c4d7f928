/*
 * Lists the device's video files, lets the user tick some and delete them, then shows a result
 * panel with the space freed today and in total. onCreate builds the list and the result
 * animators, then starts a background thread that turns each Video from FileManager into a row and
 * posts message 1 when done. Pressing the delete button removes ticked files on the main thread
 * and posts message 2. The handler then adds the freed bytes to the per-day map and running total
 * kept through SpUtil, and displays them. The row list is shared by the scan thread, the adapter
 * and the click handlers.
 */
package com.talvebex.cleangarbage.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvebex.cleangarbage.R;
import com.talvebex.cleangarbage.adapter.UnApkAdapter;
import com.talvebex.cleangarbage.bean.UnApkRvBean;
import com.talvebex.cleangarbage.bean.Video;
import com.talvebex.cleangarbage.util.DataSize;
import com.talvebex.cleangarbage.util.FileManager;
import com.talvebex.cleangarbage.util.SpUtil;
import com.talvebex.cleangarbage.util.getWindows;
import com.xylx.sdk.sdk.RewardVideoAd;
import com.xylx.sdk.sdk.VideoInsert;
import com.xylx.sdk.utils.AdsId;

import java.io.File;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class VideoActivity extends Activity {
    @BindView(R.id.a_t_l_rl)
    RelativeLayout aTLRl;
    @BindView(R.id.a_t_l_name)
    TextView aTLName;
    @BindView(R.id.video_sum)
    TextView videoSum;
    @BindView(R.id.video_rv)
    RecyclerView videoRv;
    @BindView(R.id.video_btn)
    Button videoBtn;
    @BindView(R.id.video_rl)
    RelativeLayout videoRl;
    @BindView(R.id.clear_success_img)
    ImageView clearSuccessImg;
    @BindView(R.id.clear_success_tv)
    TextView clearSuccessTv;
    @BindView(R.id.clear_success_day_tv)
    TextView clearSuccessDayTv;
    @BindView(R.id.clear_success_history_tv)
    TextView clearSuccessHistoryTv;
    @BindView(R.id.clear_success_ll)
    LinearLayout clearSuccessLl;
    @BindView(R.id.clear_success_rv)
    RelativeLayout clearSuccessRv;
    /**
     * Built once in startPopsAnimTrans, which onCreate runs before the scan thread starts, so the
     * handler can start them without a null check.
     */
    ObjectAnimator objectAnimatorX;
    ObjectAnimator objectAnimatorAlpha;
    ObjectAnimator objectAnimatorLL;
    ObjectAnimator objectAnimatorLL2;
    UnApkAdapter adapter;
    // A Vector, because the scan thread adds rows while the main thread reads them.
    List<UnApkRvBean> list = new Vector<>();
    /**
     * Paths ticked at the latest delete press; cleared at the start of each press, so it never
     * carries paths from an earlier one.
     */
    List<String> selectList = new ArrayList<>();
    /**
     * A Handler made with the no-argument constructor uses the Looper of the thread that creates
     * it, which is the main thread, since the activity is built there. This lets the scan thread
     * hand the view updates back to the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 means the scan is done. If nothing was found, the result panel shows the
            // stored totals, read but not changed.
            if(msg.what==1)
            {
                adapter.notifyDataSetChanged();
                if(list.size()<=0)
                {
                    videoRv.setVisibility(View.GONE);
                    videoSum.setVisibility(View.GONE);
                    videoBtn.setVisibility(View.GONE);
                    clearSuccessRv.setVisibility(View.VISIBLE);
                    objectAnimatorX.start();
                    objectAnimatorAlpha.start();
                    objectAnimatorLL.start();
                    objectAnimatorLL2.start();
                    // Each calendar day, taken in the device's default time zone, has its own key
                    // in the stored day map.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
                    Date curDate = Calendar.getInstance().getTime();
                    String str = formatter.format(curDate);
                    mapDay = SpUtil.getMap(VideoActivity.this,"VideoDay");
                    mapHistory = SpUtil.getLong(VideoActivity.this,"VideoHistory",0L);
                    clearSuccessTv.setText("未发现手机垃圾");
                    clearSuccessDayTv.setText("今天清理："+DataSize.getFormatSize(mapDay.getOrDefault(str, 0L)));
                    clearSuccessHistoryTv.setText("历史清理："+DataSize.getFormatSize(mapHistory));
                }
            }
            // Message 2 means deletion is done. The panel is shown even if nothing was deleted;
            // the totals then grow by whatever sumsize holds.
            if(msg.what==2)
            {
                videoRv.setVisibility(View.GONE);
                videoSum.setVisibility(View.GONE);
                videoBtn.setVisibility(View.GONE);
                clearSuccessRv.setVisibility(View.VISIBLE);
                objectAnimatorX.start();
                objectAnimatorAlpha.start();
                objectAnimatorLL.start();
                objectAnimatorLL2.start();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
                Date curDate = Calendar.getInstance().getTime();
                String str = formatter.format(curDate);
                mapDay = SpUtil.getMap(VideoActivity.this,"VideoDay");
                // Both totals grow by sumsize and are written back. For example, a stored history
                // of 500 plus a sumsize of 200 saves 700. Today's entry starts at 0 when the map has
                // none yet.
                mapHistory = SpUtil.getLong(VideoActivity.this,"VideoHistory",0L)+sumsize;
                mapDay.put(str,mapDay.getOrDefault(str,0L)+sumsize);
                SpUtil.putMap(VideoActivity.this,"VideoDay",mapDay);
                SpUtil.putLong(VideoActivity.this,"VideoHistory",mapHistory);
                clearSuccessTv.setText("成功清理"+DataSize.getFormatSize(sumsize)+"垃圾");
                clearSuccessHistoryTv.setText("历史清理："+DataSize.getFormatSize(mapHistory));
                // The get cannot miss here, since put stored today's key two lines above.
                clearSuccessDayTv.setText("今天清理："+DataSize.getFormatSize(mapDay.get(str)));
                Log.v("DDD",DataSize.getFormatSize(sumsize)+"-----");
                new RewardVideoAd(VideoActivity.this,VideoActivity.this);
            }
        }
    };
    /**
     * Select-all state, flipped by each press on video_sum, which ticks or unticks every row.
     */
    Boolean qx = false;
    /**
     * Bytes freed by deletions in this activity, summed from File.length() of each deleted file;
     * the handler adds it to the stored totals.
     */
    long sumsize = 0L;

    /**
     * Loaded from SpUtil each time the handler shows the result panel; message 2 also writes them
     * back.
     */
    private Map<String, Long> mapDay;
    private long mapHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new getWindows(this);
        setContentView(R.layout.activity_video);
        // Must follow setContentView, because binding looks up the views by id in the inflated
        // layout.
        ButterKnife.bind(this);
        aTLName.setText("视频清理");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter holds this same list, so row changes appear once notifyDataSetChanged runs.
        adapter = new UnApkAdapter(R.layout.un_app_item_rv_layout,list);
        videoRv.setLayoutManager(manager);
        videoRv.setHasFixedSize(true);
        videoRv.setNestedScrollingEnabled(false);
        videoRv.setAdapter(adapter);
        // A child click only flips the row's tick flag; no notify is sent, and the delete press
        // later reads this flag.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               if(list.get(position).getCb())
               {
                   list.get(position).setCb(false);
               }else {
                   list.get(position).setCb(true);
               }
            }
        });
        // The animators must exist before the scan thread can post message 1, which starts them.
        startPopsAnimTrans();
        new VideoInsert(this, AdsId.newCsjId().getIns(),this);
        // Scanning runs off the main thread. Rows are appended here, but the adapter is told only
        // through message 1 on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Video> lists = FileManager.getInstance(VideoActivity.this).getVideos();
                for (int i =0;i<lists.size();i++)
                {
                    UnApkRvBean bean = new UnApkRvBean();
                    bean.setCb(false);
                    bean.setDrawable(new BitmapDrawable(lists.get(i).getBitmap()));
                    bean.setName(lists.get(i).getName());
                    bean.setPath(lists.get(i).getPath());
                    // Only a formatted size string is kept, so the delete step reads the file
                    // length again.
                    bean.setSize(DataSize.getFormatSize(lists.get(i).getSize()));
                    bean.setTime(getApkTime(lists.get(i).getPath()));
                    list.add(bean);
                }
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * The binding class routes clicks on these three ids here.
     */
    @OnClick({R.id.a_t_l_rl, R.id.video_sum, R.id.video_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_t_l_rl:
                finish();
                break;
            case R.id.video_sum:
                if(!qx)
                {
                    qx = true;
                    videoSum.setText("取消");
                    for(int i=0;i<list.size();i++)
                    {
                        list.get(i).setCb(true);
                    }
                }else {
                    qx = false;
                    videoSum.setText("全选");
                    for(int i=0;i<list.size();i++)
                    {
                        list.get(i).setCb(false);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            // Each ticked row's file is deleted and its size added to sumsize; afterwards message
            // 2 is posted, whether or not any file was deleted.
            case R.id.video_btn:
                selectList.clear();
                for(int i = 0;i<list.size();i++)
                {
                    if(list.get(i).getCb())
                    {
                        selectList.add(list.get(i).getPath());
                        Log.v("DDD",list.get(i).getPath());
                        File file = new File(list.get(i).getPath());
                        // The size is read before the delete. Only files really deleted count
                        // and are removed from the list; a ticked path that is gone or can't be
                        // deleted stays listed.
                        long size = file.length();
                        if(file.delete())
                        {
                            sumsize+= size;
                            list.remove(i);
                            // the next item has moved into this index
                            i--;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                Message message = handler.obtainMessage();
                message.what=2;
                handler.sendMessage(message);
                break;
        }
    }

    /**
     * Formats the file's last-modified time as yyyy/MM/dd. File.lastModified returns 0 for a
     * missing file, so such a path shows the epoch date.
     */
    private String getApkTime(String path) {
        File file = new File(path);
        Format format = new android.icu.text.SimpleDateFormat("yyyy/MM/dd");
        return format.format(file.lastModified());
    }
    /**
     * Each animator lasts 2000 ms and rotates 0 to 360 degrees or fades alpha 0 to 1; the image
     * and the LinearLayout each get one of each. The null checks make repeat calls reuse them.
     * Both views are made visible, but their parent clearSuccessRv stays hidden until the handler
     * shows it.
     */
    private void startPopsAnimTrans() {
        if (objectAnimatorX == null) {
            objectAnimatorX = ObjectAnimator.ofFloat(clearSuccessImg, "rotation", 0.0F, 360.0F);
            objectAnimatorX.setDuration(2000);
        }
        if (objectAnimatorAlpha == null) {
            objectAnimatorAlpha = ObjectAnimator.ofFloat(clearSuccessImg, "alpha", 0.0F, 1.0F);
            objectAnimatorAlpha.setDuration(2000);
        }
        if (objectAnimatorLL == null) {
            objectAnimatorLL = ObjectAnimator.ofFloat(clearSuccessLl, "alpha", 0.0F, 1.0F);
            objectAnimatorLL.setDuration(2000);
        }
        if (objectAnimatorLL2 == null) {
            objectAnimatorLL2 = ObjectAnimator.ofFloat(clearSuccessLl, "rotation", 0.0F, 360.0F);
            objectAnimatorLL2.setDuration(2000);
        }
        if (clearSuccessLl.getVisibility() != View.VISIBLE) {
            clearSuccessLl.setVisibility(View.VISIBLE);
        }
        if (clearSuccessImg.getVisibility() != View.VISIBLE) {
            clearSuccessImg.setVisibility(View.VISIBLE);
        }
    }
}
