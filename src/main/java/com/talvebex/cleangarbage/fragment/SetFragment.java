/*
 * Settings tab. After binding its views, it sets the title text. Taps on the yhxy and yszc entries
 * open a web address through an ACTION_VIEW intent, handled by whatever app accepts it, and a tap
 * on the yjfk entry starts the yjfk screen.
 */
package com.talvebex.cleangarbage.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvebex.cleangarbage.R;
import com.talvebex.cleangarbage.activity.yjfk;
import com.talvebex.cleangarbage.util.StringUtil;

public class SetFragment extends Fragment {

    @BindView(R.id.yhxy)
    LinearLayout yhxy;
    @BindView(R.id.yjfk)
    LinearLayout yjfk;
    @BindView(R.id.yszc)
    LinearLayout yszc;
    @BindView(R.id.set_xieyi_name)
    TextView setXieyiName;
    @BindView(R.id.fragment_name)
    TextView fragmentName;

    Intent intent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set, container, false);
        ButterKnife.bind(this, view);
        // fragmentName is assigned by ButterKnife.bind just above, so this call has to stay after
        // binding.
        fragmentName.setText("设置");
        return view;
    }


    @OnClick({R.id.yhxy, R.id.yjfk, R.id.yszc})
    public void onViewClicked(View view) {
        Uri uri;
        switch (view.getId()) {
            case R.id.yhxy:
                uri = Uri.parse("http://203.0.113.1:8888/app/agreement/v1/user");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                // FLAG_ACTIVITY_NEW_TASK asks Android to start the viewing app's screen in a task
                // of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.yjfk:
                // This explicit intent targets the yjfk activity class, not the LinearLayout field
                // of the same name.
                intent=new Intent(getContext(), yjfk.class);
                startActivity(intent);

                break;
            case R.id.yszc:
                uri = Uri.parse("http://203.0.113.1:8888/app/agreement/v1/privacy?an=");
                Log.v("DDD",StringUtil.encode("一键清理助手"));
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }
}
