/*
 * Base of the app's fragments. onCreateView inflates the subclass layout, sets its optional title
 * and binds views. onViewCreated then creates and attaches the presenter and calls
 * initAllMembersView with the root. onDestroy detaches the presenter, cancelling its requests.
 */
package com.ixvafen.youyou.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.utils.ToolsUtils;

public abstract class ToolBarFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P presenter;
    protected View rootView;

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    public abstract P createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(provideContentViewId(), container, false);
        TextView title = (TextView) rootView.findViewById(R.id.tv_title);
        // The title is optional: a layout without tv_title, or a null title, skips it.
        if (title != null && provideTitle() != null) {
            title.setText(provideTitle());
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here rather than in onCreateView so views are already bound when the presenter
        // and initAllMembersView run.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initAllMembersView(view);
    }

    protected void initAllMembersView(View view) {
    }

    @Override
    public void onDestroy() {
        // Detached in onDestroy, not onDestroyView, so the presenter survives the view of a
        // fragment kept in the back stack.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void toast(String msg) {
        ToolsUtils.toast(getContext(), msg);
    }

    /**
     * No tab page shows a progress dialog, so there is none to close.
     */
    @Override
    public void dismissDialog() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    /**
     * Needs an attached fragment, since getContext supplies the input method service.
     */
    public void showSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
