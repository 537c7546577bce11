/*
 * Base fragment that logs each lifecycle step under the subclass's simple name. It caches the host
 * activity when attached and holds a root view that subclasses set and look up children in. After
 * the view is destroyed and again after detach, it uses reflection to clear the support Fragment's
 * private child fragment manager field.
 */
package com.zenvonix.me.discovery;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.zenvonix.cblib.common.utils.Logger;

import java.lang.reflect.Field;

public class BaseFragment extends Fragment {
    /**
     * getClass() is the runtime class, so an OldSkinProductFragment logs under
     * "OldSkinProductFragment", not "BaseFragment".
     */
    public final String tag = getClass().getSimpleName();
    protected FragmentActivity activity;
    /**
     * Both listeners stay null until a caller assigns them; their interfaces declare no methods.
     */
    public FragmentListenerA listenerA = null;
    public FragmentListenerB listenerB = null;

    protected View rootView;

    /**
     * Returns null until a subclass assigns rootView, usually in onCreateView, so calls made
     * before the view exists get null rather than an exception.
     */
    public View findChildView(int id){
        return rootView == null? null : rootView.findViewById(id);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.info(tag, "onAttach...");
        // Subclasses read activity from onCreateView onward, which runs after onAttach, so the
        // field is set by then.
        this.activity = getActivity();
        getArguments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.info(tag, "onCreate.");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        Logger.info(tag, "onDestroy.");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(tag, "onDestroyView: ");
        try {
            // The lookup names a private field of the support library's Fragment; if that field is
            // renamed or missing, getDeclaredField throws and the lifecycle callback fails with a
            // RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i(tag, "onDetach: ");
        // Same reflective reset as in onDestroyView, so the field is null again once the fragment
        // is detached.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onResume() {
        Logger.info(tag, "onResume.");
        super.onResume();
    }

    @Override
    public void onStart() {
        Logger.info(tag, "onStart.");
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.info(tag, "onViewCreated.");
    }

    public interface FragmentListenerA {

    }

    public interface FragmentListenerB {

    }

}
