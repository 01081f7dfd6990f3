/*
 * Hosts the login and register fragments in the fl_main_body container and switches between them
 * by hiding and showing, so each page keeps its input. onCreate binds views, builds both
 * fragments, adds only the login one, and asks the shared view model for a server image path,
 * which is saved to SPUtils on success. The fragments call showFragmentByTag to flip pages, and
 * that call also updates the title.
 */
package com.renmeria.liumayunli.module.login.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.renmeria.liumayunli.R;
import com.renmeria.liumayunli.base.NewBaseActivity;
import com.renmeria.liumayunli.common.Common;
import com.renmeria.liumayunli.utils.SPUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LoginActivity extends NewBaseActivity {

    LoginFragment mLoginFragment;
    RegisterFragment mRegisterFragment;
    Fragment[] fragments;
    /**
     * Index into fragments of the page now shown: 0 is login, 1 is register. It starts at 0 to
     * match initView, which adds the login page.
     */
    int mTag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        initView();
        getImagePath();
    }

    private void initData(){
        mLoginFragment = new LoginFragment();
        mRegisterFragment = new RegisterFragment();
        fragments = new Fragment[]{mLoginFragment, mRegisterFragment};
    }

    private void initView(){
        // Only the login fragment is added at start. The register fragment is added the first time
        // it is shown. Pages restored with a recreated screen are dropped, since fragments[] holds
        // new ones.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.fl_main_body) {
                transaction.remove(restored);
            }
        }
        transaction.add(R.id.fl_main_body, mLoginFragment).commit();
        setUpTitle("登录");
    }

    /**
     * Hides every added fragment, then shows the one at index, adding it first if it was never
     * added. Example: from login (mTag 0), index 1 hides login, adds and shows register, sets the
     * register title and stores 1. Only 0 and 1 are valid; any other index throws on
     * fragments[index].
     */
    public void showFragmentByTag(int index) {
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            // When index equals mTag nothing is hidden, so selecting the current page again only
            // shows it.
            if (mTag != index) {
                if (fragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction().hide(fragment).commit();
                }
            }
        }
        Fragment fragment = fragments[index];
        if (fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main_body, fragment).show(fragment).commit();
        }
        if (index == 0) {
            setUpTitle("登录");
        } else if (index == 1) {
            setUpTitle("注册");
        }
        mTag = index;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    private void getImagePath(){
        // Failure is ignored and no image path is stored; each lambda returns null to satisfy
        // Kotlin's Function1 returning Unit.
        Function1<String, Unit> onFail =   imagePath -> null;
        Function1<String, Unit> onSuccess = imagePath -> {
            // Saved under key_post_image so other screens can read the path from SPUtils.
            SPUtils.put(this, "key_post_image", imagePath);
            return null;
        };
        Common.Companion.getViewModel(this).getServerImagePath(onSuccess,onFail);
    }


}
