/*
 * Base for fragments. onCreateView inflates the subclass layout without attaching it and binds
 * views. onViewCreated then calls initLayout, and onDestroyView unbinds. Binding follows the
 * view's lifetime, which can end and restart while the fragment lives.
 */
package com.pritania;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot false, the fragment manager adds the view to the container itself.
        View view = inflater.inflate(getLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so they do not outlive the destroyed view. mUnbinder was set in
        // onCreateView, which runs before this.
        mUnbinder.unbind();
    }

    protected abstract int getLayout();

    protected abstract void initLayout();

    protected void toLinkPageNormal(Class<?> skipClass) {
        // Call only while attached, because getActivity() is used as the Intent context.
        startActivity(new Intent(getActivity(), skipClass));
    }
}
