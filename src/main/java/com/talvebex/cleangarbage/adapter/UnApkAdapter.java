/*
 * Binds each UnApkRvBean to a row with an icon, name, size and time texts and a check box. The
 * check box shows the bean's flag at bind time, and its clicks go to the adapter's child-click
 * listener; nothing here writes the flag back, so that listener has to.
 */
package com.talvebex.cleangarbage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvebex.cleangarbage.R;
import com.talvebex.cleangarbage.bean.UnApkRvBean;

import java.util.List;

public class UnApkAdapter extends BaseQuickAdapter<UnApkRvBean, BaseViewHolder> {
    public UnApkAdapter(int layoutResId, List<UnApkRvBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnApkRvBean item) {
        helper.setImageDrawable(R.id.un_app_item_img, item.getDrawable());
        helper.setText(R.id.un_app_item_name_tv,item.getName());
        helper.setText(R.id.un_app_item_size_tv,item.getSize());
        helper.setText(R.id.un_app_item_time_tv,item.getTime());
        helper.setChecked(R.id.un_app_item_cb,item.getCb());
        helper.addOnClickListener(R.id.un_app_item_cb);
    }
}
