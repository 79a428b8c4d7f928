/*
 * Shows a menu screen for compression. Its back row closes the activity, and two rows open the
 * video compression and image compression screens. When the screen is created it also places a
 * banner ad in the `img_and_video_banner` frame and requests an interstitial ad. Views are
 * injected by ButterKnife through the generated binding class. All taps arrive at `onViewClicked`.
 */
package com.talvebex.cleangarbage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvebex.cleangarbage.R;
import com.talvebex.cleangarbage.util.getWindows;
import com.xylx.sdk.sdk.BannerAd;
import com.xylx.sdk.sdk.VideoInsert;
import com.xylx.sdk.utils.AdsId;

public class ImageAndVideoCompressActivity extends Activity {
    /**
     * Reused by both navigation branches; holds only the most recently launched intent.
     */
    Intent intent;
    ///返回
    @BindView(R.id.a_t_l_rl)
    RelativeLayout aTLRl;
    @BindView(R.id.a_t_l_name)
    TextView aTLName;
    @BindView(R.id.com_video)
    RelativeLayout comVideo;
    @BindView(R.id.com_img)
    RelativeLayout comImg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new getWindows(this);
        setContentView(R.layout.activity_image_and_video_compress);
        // Must follow `setContentView`, since the binding searches the inflated layout for every
        // annotated id.
        ButterKnife.bind(this);

        aTLName.setText("图片视频压缩");
        //banner广告
        FrameLayout img_and_video_banner = findViewById(R.id.img_and_video_banner);
        // Looked up directly rather than injected, so it does not appear in the binding class.
        new BannerAd(this,img_and_video_banner,this);
        //插屏广告
        new VideoInsert(this, AdsId.newCsjId().getIns(),this);
    }

    @OnClick({R.id.a_t_l_rl, R.id.com_img, R.id.com_video})
    public void onViewClicked(View view) {
        // Dispatches on the tapped view's id. Only the three ids registered in `@OnClick` reach
        // here.
        switch (view.getId()) {
            case R.id.a_t_l_rl:
                finish();
                break;
            case R.id.com_video:
                intent = new Intent(this,VideoComActivity.class);
                startActivity(intent);
                break;
            case R.id.com_img:
                intent = new Intent(this,ImageComActivity.class);
                startActivity(intent);
                break;
        }
    }
}
