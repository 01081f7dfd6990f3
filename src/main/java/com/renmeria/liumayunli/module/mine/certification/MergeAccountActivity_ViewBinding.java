/*
 * Connects the two @BindView fields of MergeAccountActivity to their views, looking them up in the
 * activity's decor view or in a given root view. Each lookup must find a view of the declared
 * type. unbind clears both fields and the target, so the binding can be undone only once.
 */
package com.renmeria.liumayunli.module.mine.certification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeria.liumayunli.R;

public class MergeAccountActivity_ViewBinding implements Unbinder {
    private MergeAccountActivity target;

    @UiThread
    public MergeAccountActivity_ViewBinding(MergeAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MergeAccountActivity_ViewBinding(MergeAccountActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails for a missing or wrongly typed view, using the quoted field
        // name in its message.
        target.llMergeAccount = Utils.findRequiredViewAsType(source, R.id.ll_merge_account, "field 'llMergeAccount'", LinearLayout.class);
        target.tvMergeAccountName = Utils.findRequiredViewAsType(source, R.id.tv_merge_account_name, "field 'tvMergeAccountName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MergeAccountActivity target = this.target;
        // A second unbind call throws, because the target was already set to null by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views after unbinding.
        target.llMergeAccount = null;
        target.tvMergeAccountName = null;
    }
}
