/*
 * Translates typed text between two chosen languages. mFrom and mTo hold the current pair, which
 * starts as Chinese to English. A single drop-down list chooses either side, and the isLeft flag
 * records which label opened it, so the item click knows whether to change mFrom or mTo. The swap
 * button exchanges both the languages and the texts, but not when the source language is AUTO. The
 * translate button checks that the input is not empty, shows a progress dialog and hands the text
 * and the language pair to ActionDispatcher.
 */
package flc.ast.activity;

import popup.PopupBuilder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.translator.util.LanCodeUtil;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.LanCodeAdapter;
import flc.ast.databinding.ActivityTranslatorBinding;

import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.SolveEditTextScrollClash;
import stark.common.other.LanCode;

import app.translate.ActionDispatcher;

public class TranslatorActivity extends BaseAc<ActivityTranslatorBinding> {

    /**
     * These are the current source and target languages. initView sets them, and the popup and the
     * swap button change them; they must always match the two language labels.
     */
    private LanCode mFrom, mTo;

    /**
     * The popup is built once in initPopup and reused for both labels.
     */
    private PopupBuilder mCirclePop;
    private LanCodeAdapter mLanCodeAdapter;
    /**
     * This is true when the popup was opened from the source label and false when it was opened
     * from the target label. It must be set before showAsDropDown so that the item click writes to
     * the right field.
     */
    private boolean isLeft;


    @Override
    public int onCreate() {
        return R.layout.activity_translator;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mFrom = LanCode.ZH;
        mTo = LanCode.EN;
        mDataBinding.fromLanguageText.setText(mFrom.getName());
        mDataBinding.toLanguageText.setText(mTo.getName());

        mDataBinding.swapView.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.fromLanguageText.setOnClickListener(this);
        mDataBinding.toLanguageText.setOnClickListener(this);
        mDataBinding.translateView.setOnClickListener(this);

        // 处理上下滚动冲突，避免文本太多滚动不了
        mDataBinding.inputEdit.setOnTouchListener(new SolveEditTextScrollClash(mDataBinding.inputEdit));

        // Must run after the bindings are ready, because the popup list writes into the language
        // labels.
        initPopup();
    }

    /**
     * 初始化弹框
     */
    private void initPopup() {
        PopupBuilder popup = new PopupBuilder();
        popup.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        popup.gravity = Gravity.CENTER_HORIZONTAL;
        // The popup is created without focus.
        popup.focusable = false;
        popup.context = this;
        popup.contentView = View.inflate(this, R.layout.tools_pop_lancode, null);
        popup.apply();
        mCirclePop = popup;

        // Finds the list inside the inflated popup layout; the content view was set just above,
        // before apply.
        RecyclerView tempRv = mCirclePop.getContentView() == null ? null : mCirclePop.getContentView().findViewById(R.id.rvPopLanCode);
        tempRv.setLayoutManager(new LinearLayoutManager(mContext));
        mLanCodeAdapter = new LanCodeAdapter();
        tempRv.setAdapter(mLanCodeAdapter);
        // Every language that LanCodeUtil supplies becomes one row of the popup.
        List<LanCode> lanCodes = LanCodeUtil.getLanCodes();
        mLanCodeAdapter.setList(lanCodes);

        // Stores the tapped language in the side chosen by isLeft, hides the popup and updates
        // that side's label.
        mLanCodeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isLeft) {
                LanCode code = mLanCodeAdapter.getData().get(position);
                mFrom = code;
                mCirclePop.hide();
                mDataBinding.fromLanguageText.setText(mFrom.getName());
            } else {
                LanCode code = mLanCodeAdapter.getData().get(position);
                mTo = code;
                mCirclePop.hide();
                mDataBinding.toLanguageText.setText(mTo.getName());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored before any handling happens.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivBack) {
            onBackPressed();
            return;
        }
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.swapView:
                //swap lan
                if (mFrom == LanCode.AUTO) {
                    ToastUtils.showShort(R.string.not_support_auto_tip);
                    return;
                }
                // Exchanges the pair; for example, ZH to EN becomes EN to ZH.
                LanCode tLanCode = mFrom;
                mFrom = mTo;
                mTo = tLanCode;
                mDataBinding.fromLanguageText.setText(mFrom.getName());
                mDataBinding.toLanguageText.setText(mTo.getName());

                //swap text
                String temp = mDataBinding.outputText.getText().toString();
                mDataBinding.outputText.setText(mDataBinding.inputEdit.getText().toString());
                mDataBinding.inputEdit.setText(temp);
                break;
            case R.id.fromLanguageText:
                isLeft = true;
                // The adapter is given the name shown on the label, and the whole list is then
                // refreshed so every row is rebound with it.
                mLanCodeAdapter.selectedCode = mDataBinding.fromLanguageText.getText().toString();
                mLanCodeAdapter.notifyDataSetChanged();
                mCirclePop.showAsDropDown(mDataBinding.fromLanguageText);
                break;
            case R.id.toLanguageText:
                isLeft = false;
                mLanCodeAdapter.selectedCode = mDataBinding.toLanguageText.getText().toString();
                mLanCodeAdapter.notifyDataSetChanged();
                mCirclePop.showAsDropDown(mDataBinding.toLanguageText);
                break;
            case R.id.translateView:
                // Empty input only shows a toast and never reaches startTranslate.
                if (TextUtils.isEmpty(mDataBinding.inputEdit.getText().toString())) {
                    ToastUtils.showShort(R.string.fill_some_content);
                } else {
                    startTranslate();
                }
                break;
        }
    }

    private void startTranslate() {
        // Shows the progress dialog before the request is dispatched. The input text and the
        // language pair are read at the moment of the tap.
        showDialog(getString(R.string.doing_tip));
        ActionDispatcher.getInstance().translateText(this, mDataBinding.inputEdit.getText().toString(), mFrom, mTo, new ActionDispatcher(this, 30));
    }
}
