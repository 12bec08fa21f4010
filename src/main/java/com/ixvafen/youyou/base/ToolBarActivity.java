/*
 * Base of the app's activities. onCreate builds the shared title bar, nests the subclass layout in
 * fl_toolbar_content, fills the title and optional button and wires back. It then binds views and
 * creates and attaches the presenter. Last it calls initAllMembersView, so subclasses find views
 * and presenter ready there. onDestroy closes the dialog and detaches the presenter; both steps
 * allow a null.
 */
package com.ixvafen.youyou.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.utils.ToolsUtils;

/**
 * Screen with the app's title bar above the layout of provideContentViewId(). The bar's views are
 * found here directly, since a subclass's binder does not bind its base class.
 */
public abstract class ToolBarActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected P presenter;
    protected TextView tv_title;
    protected TextView tv_edit;
    protected ImageView iv_col;
    private ProgressDialog dialog;

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    protected abstract String provideButton();

    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_toolbar_base);
        // Attaching to fl_toolbar_content puts the subclass layout under the bar, which is why
        // subclasses look up that container by id.
        getLayoutInflater().inflate(provideContentViewId(), (ViewGroup) findViewById(R.id.fl_toolbar_content), true);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        iv_col = (ImageView) findViewById(R.id.iv_col);
        tv_title.setText(provideTitle());
        String button = provideButton();
        // Only a non-null text makes the right-hand button visible; null leaves the layout's own
        // state.
        if (button != null) {
            tv_edit.setText(button);
            tv_edit.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        // Binding runs after the content is inflated, so a subclass binder finds its ids in the
        // nested layout.
        ButterKnife.bind(this);
        // The presenter must exist before initAllMembersView, because subclasses such as
        // SwipeRefreshActivity start a request there.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initAllMembersView();
    }

    protected void initAllMembersView() {
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window.
        dismissDialog();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void toast(String msg) {
        ToolsUtils.toast(this, msg);
    }

    public void showDialog() {
        // Created on first use and reused by later calls.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("请稍候…");
        }
        dialog.show();
    }

    @Override
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Convenience overload starting an activity by class without extras.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void finishActivity() {
        finish();
    }
}
