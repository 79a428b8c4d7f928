/*
 * Fills each row from a ClearRvBean with an icon, name, size text and check state, and registers
 * the check box for child-click callbacks. The check state shown is whatever the bean holds at
 * bind time, so the bean has to be updated before the row is redrawn.
 */
package com.talvebex.cleangarbage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvebex.cleangarbage.R;
import com.talvebex.cleangarbage.bean.ClearRvBean;

import java.util.List;

public class ClearRvAdapter extends BaseQuickAdapter<ClearRvBean, BaseViewHolder> {
    public ClearRvAdapter(int layoutResId, List<ClearRvBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClearRvBean item) {
        helper.setImageDrawable(R.id.clear_item_app_img, item.getDrawable());
        helper.setText(R.id.clear_item_app_name,item.getName());
        helper.setText(R.id.clear_item_app_size,item.getSize());
        helper.setChecked(R.id.clear_item_app_cb,item.getCb());
        helper.addOnClickListener(R.id.clear_item_app_cb);
    }
}
