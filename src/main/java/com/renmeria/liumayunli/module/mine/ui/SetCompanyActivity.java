/*
 * Lets the user pick one entry from a fixed list in a bottom wheel picker and shows the choice in
 * textName. A new picker is built on each tap.
 */
package com.renmeria.liumayunli.module.mine.ui;

import android.view.View;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.utils.BottomWheelView;

public class SetCompanyActivity extends NewBaseActivity {
    BottomWheelView bottomWheelView;
    @BindView(R.id.text_name)
    TextView textName;
    /**
     * These are the only options offered; an entry's index here is the position passed to
     * selectItem.
     */
    private static final String[] PLANETS = new String[]{"Mercury", "Venus", "Earth", "Mars", "Jupiter", "Uranus", "Neptune", "Pluto"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_company;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar("关联公司绑定", 0);
    }


    @OnClick(R.id.text_name)
    public void onViewClicked() {
        // Each tap builds a fresh picker, and its callback writes the chosen string into textName.
        bottomWheelView = new BottomWheelView(SetCompanyActivity.this, PLANETS, new BottomWheelView.ISelectItem() {
            @Override
            public void selectItem(String option, int position) {
                textName.setText(option);
            }
        });
        // Shown over llayout_content at the bottom, centred horizontally, with no offset.
        bottomWheelView.showAtLocation((View) this.findViewById(R.id.llayout_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
