/*
 * Defers a fragment's data loading until it both has a view and is visible. onCreateView inflates
 * the layout id from setContentView and calls initView. tryLazyLoad runs from onViewCreated and
 * from each visibility hint, and calls lazyLoad the first time both conditions hold.
 */
package com.dradaro.intermodal.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment 基类：创建 view 时调用 initView，第一次显示时调用 lazyLoad（懒加载）
 */
public abstract class BaseFragment extends Fragment {
    private boolean isViewCreated;
    /**
     * Never reset, so lazyLoad runs at most once per instance, even if the view is destroyed and
     * rebuilt.
     */
    private boolean isLoaded;

    protected abstract int setContentView();

    protected abstract void initView(View rootView);

    protected abstract void lazyLoad();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setContentView(), container, false);
        initView(view);
        isViewCreated = true;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tryLazyLoad();
    }

    /**
     * A pager can send this hint before the view exists; the check then waits for onViewCreated.
     * Outside a pager the hint keeps its default of true, so loading happens in onViewCreated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (isViewCreated && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            lazyLoad();
        }
    }
}
