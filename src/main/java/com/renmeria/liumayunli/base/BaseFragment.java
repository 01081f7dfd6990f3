/*
 * Base fragment that keeps the attached Context, reports page start and end to MobclickAgent
 * analytics under the runtime class name, and offers toast and error helpers for subclasses.
 * Errors go through error, which closes the shared progress dialog and passes the message to
 * checkLogin. checkLogin shows a login prompt for session-expired replies and otherwise shows the
 * message as a toast. clearSP wipes the saved user info and restores the order-label cache to a
 * fixed default list. The helpers call getActivity, so the fragment must be attached when they
 * run.
 */
package com.renmeria.liumayunli.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.renmeria.liumayunli.MainActivity;
import com.renmeria.liumayunli.module.home.bean.ReturnToHomeEvent;
import com.renmeria.liumayunli.module.login.ui.LoginActivity;
import com.renmeria.liumayunli.utils.CommonUtil;
import com.renmeria.liumayunli.utils.ProgressDialogUtils;
import com.renmeria.liumayunli.utils.SPUtils;
import com.renmeria.liumayunli.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class BaseFragment extends Fragment {

    /**
     * Set in onAttach, so it is null until the fragment is first attached.
     */
    protected Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns Fragment's default, which is null unless a layout id was passed to the Fragment
        // constructor, so subclasses that show a layout override this.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page and session tracking are paired: the calls here must be matched by onPageEnd and
        // onPause in onPause, using the same page name.
        MobclickAgent.onPageStart(getClassName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClassName());
        MobclickAgent.onPause(getActivity());
    }

    /**
     * Uses the runtime subclass's fully qualified name, so each subclass is reported as a separate
     * page.
     */
    public String getClassName() {
        return getClass().getName();
    }

    public void disMissDalog() {
        ProgressDialogUtils.dismissDialog();
    }

    public void showToast(final String text) {
        // Null or empty text is ignored rather than shown as a blank toast.
        if(TextUtils.isEmpty(text)) return;
        // Posting to the UI thread lets background callbacks call this method, but getActivity
        // must be non-null, so it works only while the fragment is attached.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
            }
        });

    }

    public void showToast(final int resId) {
        // Valid resource ids are positive, so zero or a negative value means there is no message.
        if (resId <= 0) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void error(String message) {
        disMissDalog();
        checkLogin(message);
    }

    /**
     * The message must not be null. A case-insensitive exact match on the server-session-expired
     * text opens a blocking dialog. Any other message containing "-8" opens the shared login
     * dialog. Everything else is shown as a short toast, and a message matching both tests takes
     * the first branch.
     */
    public void checkLogin(String message) {
        if (message.equalsIgnoreCase("服务器会话过期")) {
            // 未登录
            clearSP();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("提示").setMessage("您当前未登录，请授权登录");
            // Not cancelable, so the user must press one of the two buttons.
            builder.setCancelable(false);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Finishes the host activity and starts login in a fresh task, which clears
                    // every activity on the back stack.
                    getActivity().finish();
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Cancel keeps the user logged out but brings MainActivity to the top,
                    // clearing activities above it, and posts ReturnToHomeEvent so subscribers can
                    // return to the home page.
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    //回到首页
                    EventBus.getDefault().post(new ReturnToHomeEvent());
                }
            });
            builder.create().show();
        } else if(message.contains("-8")) {
            //未登录
            CommonUtil.showLoginDialog(getActivity());
        } else {
            ToastUtils.showShortToast(getActivity(), message);
        }
    }

    /**
     * 清除SP里面的信息
     */
    public void clearSP() {
        // An empty string stands for no saved user.
        SPUtils.put(MyApp.getInstance().getApplicationContext(), "userInfoBean", "");
        // Resets orderLabel to a fixed JSON reply with state 0 and 25 labels, ids 1 to 25, each
        // ending in CRLF, so code that reads this key after logout still finds a list.
        SPUtils.put(MyApp.getInstance().getApplicationContext(), "orderLabel",
                "{\"data\":{\"list\":[{\"id\":1,\"orderLabel\":\"请做箱当天进港 \\r\\n\"},{\"id\":2,\"orderLabel\":\"放车尾、或车头可卸 \\r\\n\"},{\"id\":3,\"orderLabel\":\"装完后需在工厂附件过磅 \\r\\n\"},{\"id\":4,\"orderLabel\":\"请提箱况良好的标箱 \\r\\n\"},{\"id\":5,\"orderLabel\":\"早一天提箱避免超期费 \\r\\n\"},{\"id\":6,\"orderLabel\":\"到离厂时间必须登记 \\r\\n\"},{\"id\":7,\"orderLabel\":\"客户监装一早到 \\r\\n\"},{\"id\":8,\"orderLabel\":\"空重车港区外过磅 \\r\\n\"},{\"id\":9,\"orderLabel\":\"提正牌箱 \\r\\n\"},{\"id\":10,\"orderLabel\":\"带好灭火器 \\r\\n\"},{\"id\":11,\"orderLabel\":\"请务必携带箱单到工厂装箱 \\r\\n\"},{\"id\":12,\"orderLabel\":\"早晚高峰限行 \\r\\n\"},{\"id\":13,\"orderLabel\":\"营运人按SOC预录 \\r\\n\"},{\"id\":14,\"orderLabel\":\"厂区禁吸烟和乱走动\\r\\n\"},{\"id\":15,\"orderLabel\":\"当天等开港进港 \\r\\n\"},{\"id\":16,\"orderLabel\":\"装箱出数据接单得按时到厂 \\r\\n\"},{\"id\":17,\"orderLabel\":\"小箱放车尾 \\r\\n\"},{\"id\":18,\"orderLabel\":\"晚上12点之后提箱 \\r\\n\"},{\"id\":19,\"orderLabel\":\"8点前提供箱封号 \\r\\n\"},{\"id\":20,\"orderLabel\":\"两地装 \\r\\n\"},{\"id\":21,\"orderLabel\":\"指定箱号道口报箱号提箱 \\r\\n\"},{\"id\":22,\"orderLabel\":\"坏污箱搞定 \\r\\n\"},{\"id\":23,\"orderLabel\":\"工厂禁区先办通行证 \\r\\n\"},{\"id\":24,\"orderLabel\":\"港区过磅\\r\\n\"},{\"id\":25,\"orderLabel\":\"请1做箱当天进港 \\r\\n\"}]},\"state\":0,\"message\":\"成功\"}");
    }
}
