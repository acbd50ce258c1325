/*
 * Builds a fragment's view from a binding class found by reflection. onCreateView reads the
 * subclass's type argument and calls that class's static inflate; onViewCreated then hands over to
 * initData, and onDestroyView drops the binding. The visibility helpers and loading calls are
 * shortcuts for subclasses, and the loading calls act only inside a BaseActivity.
 */
package com.dorsavik.ukaka.module.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.landalix.app.R;
import com.landalix.app.base.BaseActivity;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Fragment base: inflates the binding named by the subclass's type argument, then calls
 * initData. The binding is null while the fragment has no view.
 */
public abstract class BaseKtFragment<T extends ViewBinding> extends Fragment {

    private T viewBinding;

    public T getViewBinding() {
        return viewBinding;
    }

    public abstract void initData();

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the direct superclass is read. For example, MyFragment extends
        // BaseKtFragment<FragmentMyBinding> yields FragmentMyBinding.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Class<?> cls = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            try {
                // This is the static inflate(LayoutInflater, ViewGroup, boolean) that generated
                // bindings such as ItemCountryBinding have. Attach is false because the fragment
                // manager adds the returned view itself.
                Method inflate = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                viewBinding = (T) inflate.invoke(null, inflater, container, false);
            } catch (ReflectiveOperationException e) {
                // Any reflective failure, including an exception thrown inside inflate, comes out
                // unchecked and names the binding class.
                throw new IllegalStateException("cannot inflate " + cls.getName(), e);
            }
            return viewBinding.getRoot();
        }
        // Without a type argument there is no binding, and getViewBinding stays null.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is cleared to stop holding the old
        // views.
        viewBinding = null;
    }

    public void show(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public void hide(View... views) {
        setVisibility(View.GONE, views);
    }

    public void invisiable(View... views) {
        setVisibility(View.INVISIBLE, views);
    }

    private static void setVisibility(int visibility, View... views) {
        // A null array or null entries are skipped, so views that a layout lacks can be passed as
        // they are.
        if (views == null) return;
        for (View v : views) {
            if (v != null) {
                v.setVisibility(visibility);
            }
        }
    }

    public void showLoading() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading(getString(R.string.loading), false);
        }
    }

    public void dismissLoading() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoading(0);
        }
    }
}
