/*
 * Shows a popup for rating a customer, with the customer's avatar, name and company, a star
 * rating, a four-column grid of labels and a remark box. Both constructors inflate the same
 * layout, bind the views in initView, which also builds the label adapter, and then call fillData.
 * In editor mode the OK button turns the rating, remark and selected label ids into strings and
 * hands them to OnUpdateEvaluateListener, leaving the popup open. In read-only mode fillData loads
 * the first stored evaluation into the views and locks them, and OK just dismisses.
 */
package com.renmeria.liumayunli.module.receiveordersearch.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.module.receiveordersearch.Adapter.EvaluateItemAdapter;
import com.renmeria.liumayunli.module.receiveordersearch.bean.EvaluateBean;
import com.renmeria.liumayunli.module.receiveordersearch.bean.EvaluateLabelBean;
import com.renmeria.liumayunli.utils.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateView extends PopupWindow {

    private View mView;
    private Context mContext;
    private RoundedImageView img_header;
    private TextView txt_name,txt_company,txt_cancel,txt_ok;
    private EvaluateBean mEvaluateBean;
    /**
     * Starts true, but both constructors overwrite it; it decides whether the popup edits or only
     * shows a rating.
     */
    private boolean mIsEditorMode = true;
    private OnUpdateEvaluateListener mUpdateEvaluateListener;
    private EvaluateItemAdapter mAdapter;
    private RatingBar rb;
    private RecyclerView rccl;
    private EditText edt_mark;
    /**
     * Label ids read from a stored evaluation in read-only mode; this same list object is handed
     * to the adapter in initEvaluateLabel.
     */
    private ArrayList<Integer> mSelectedLable = new ArrayList<>();
    /**
     * Label definitions the grid lists, supplied by the caller.
     */
    List<EvaluateLabelBean.DataEntity.ListEntity> mList = new ArrayList<>();
    /**
     * Used by the second constructor instead of mEvaluateBean; fillData reads its first entry.
     */
    private List<EvaluateBean.DataEntity.ListEntity>  dataList = null;


    /**
     * Takes the stored evaluation as a whole EvaluateBean; in read-only mode its data list must
     * hold at least one entry.
     */
    public EvaluateView(Activity paramActivity, String headerImg, String customerName, String companyName, boolean mIsEditorMode, EvaluateBean mEvaluateBean, OnUpdateEvaluateListener mUpdateEvaluateListener, List<EvaluateLabelBean.DataEntity.ListEntity> mList){
        super(paramActivity);
        mContext = paramActivity;
        this.mEvaluateBean = mEvaluateBean;
        this.mIsEditorMode = mIsEditorMode;
        this.mUpdateEvaluateListener = mUpdateEvaluateListener;
        this.mList = mList;
        LayoutInflater mInflater = (LayoutInflater) paramActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = paramActivity;
        // Inflated with no parent, so the popup's own width and height set in initView decide its
        // size.
        mView = mInflater.inflate(R.layout.evaluate_view, null);
        setContentView(mView);
        initView(headerImg,customerName,companyName);
        fillData();
    }

    /**
     * Same setup as the first constructor, but the stored evaluation comes as a plain list and
     * mEvaluateBean is left null, which is how fillData picks its source.
     */
    public EvaluateView(Activity paramActivity, String headerImg, String customerName, String companyName, boolean mIsEditorMode,
                        List<EvaluateBean.DataEntity.ListEntity> data, OnUpdateEvaluateListener mUpdateEvaluateListener, List<EvaluateLabelBean.DataEntity.ListEntity> mList){

       super(paramActivity);
        mContext = paramActivity;
        this.mEvaluateBean  = null;
        this.dataList = data;
        this.mIsEditorMode = mIsEditorMode;
        this.mUpdateEvaluateListener = mUpdateEvaluateListener;
        this.mList = mList;
        LayoutInflater mInflater = (LayoutInflater) paramActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = paramActivity;
        mView = mInflater.inflate(R.layout.evaluate_view, null);
        setContentView(mView);
        initView(headerImg,customerName,companyName);
        fillData();
    }

    public void setOnUpdateEvaluateListener(OnUpdateEvaluateListener mUpdateEvaluateListener) {
        this.mUpdateEvaluateListener = mUpdateEvaluateListener;
    }


    void initView(String headerImg,String customerName,String companyName){
       txt_cancel = (TextView) mView.findViewById(R.id.txt_cancel);
       txt_ok = (TextView) mView.findViewById(R.id.txt_ok);
       img_header = (RoundedImageView) mView.findViewById(R.id.img_header);
       Glide.with(mContext.getApplicationContext())
                .load(headerImg)
                .placeholder(R.drawable.ic_default_header).into(img_header);
       txt_name = (TextView) mView.findViewById(R.id.txt_name);
       txt_name.setText(TextUtils.isEmpty(customerName)?"":customerName);
       txt_company = (TextView) mView.findViewById(R.id.txt_company);
       txt_company.setText(TextUtils.isEmpty(companyName)?"":companyName);
       rb = (RatingBar) mView.findViewById(R.id.rb);
       rccl = (RecyclerView) mView.findViewById(R.id.rccl);
       edt_mark = (EditText) mView.findViewById(R.id.edt_mark);

       this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
       this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
       this.setFocusable(true);
       // Translucent black fills the popup area that the content does not cover.
       this.setBackgroundDrawable(new ColorDrawable(0xb0000000));

       // 点击弹窗内容区域上方时关闭
       mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Content area's top edge inside the popup root; a touch that ends above it counts
                // as a tap outside.
                int height = mView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returns true for every event, so the root consumes all touches that reach it,
                // including those that do not dismiss.
                return true;
            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mIsEditorMode){
                    if(mUpdateEvaluateListener!=null){
                        // Reads the adapter's current selection at the moment of the click rather
                        // than keeping a separate copy here.
                        ArrayList<Integer> selectedLabels = mAdapter.getSelectedLabels();
                        String label = generatorJson(selectedLabels);
                        // Rating is cast to int, so 3.5 stars is sent as "3"; the popup stays
                        // open, leaving dismissal to the caller.
                        mUpdateEvaluateListener.updateEvaluate(""+(int) rb.getRating(),edt_mark.getText().toString(),label);
                    }
                }else {
                    dismiss();
                }
            }
        });

       initEvaluateLabel();

    }


    private void fillData(){
        if(!mIsEditorMode){
            // A null mEvaluateBean means the list constructor was used; either way only the first
            // evaluation is shown.
            EvaluateBean.DataEntity.ListEntity evaluateBean =mEvaluateBean==null?dataList.get(0) : mEvaluateBean.getData().getList().get(0);
            float  rating= evaluateBean.getScore();
            rb.setRating(rating);
            // Indicator mode plus the disabled remark box keep a shown evaluation from being
            // changed.
            rb.setClickable(false);
            rb.setIsIndicator(true);

            edt_mark.setText(evaluateBean.getComment());
            edt_mark.setEnabled(false);

            try {
                JSONObject label = new JSONObject(evaluateBean.getLabel());
                JSONArray labelts = label.optJSONArray("label");
                // optJSONArray returns null when the key is absent, and the null check then ends
                // the loop with no labels added.
                for (int i= 0; labelts != null && i<labelts.length();i++){
                    int l = labelts.optInt(i);
                    mSelectedLable.add(l);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wraps the ids under one key, e.g. [2, 5] becomes {"label":[2,5]} and an empty selection
     * becomes {"label":[]}; fillData reads the same shape back.
     */
    private String generatorJson(ArrayList<Integer> selectedLabels) {
        JSONArray labels = new JSONArray();
        for (int i=0;i<selectedLabels.size();i++){
            labels.put(selectedLabels.get(i).intValue());
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("label",labels);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    private void initEvaluateLabel(){
        // Four columns; the decoration is given the same column count.
        GridLayoutManager layoutManager1 = new GridLayoutManager(mContext,4);
        rccl.addItemDecoration(new GridSpacingItemDecoration(4, 30, false));
        rccl.setLayoutManager(layoutManager1);
        // Runs inside initView, before fillData adds any stored labels to mSelectedLable.
        mAdapter = new EvaluateItemAdapter(mContext, mList,mSelectedLable,mIsEditorMode);
        rccl.setAdapter(mAdapter);
    }

    public interface OnUpdateEvaluateListener {

        /**
         * grade is the whole-star rating as text, content the remark and label the JSON built by
         * generatorJson.
         */
        void updateEvaluate(String grade, String content,String label);
    }
}
