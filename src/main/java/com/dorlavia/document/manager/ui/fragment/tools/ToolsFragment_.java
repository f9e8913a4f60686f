/*
 * Extends ToolsFragment with the lifecycle work it depends on. In onCreate it creates the
 * preferences for the activity before the superclass's onCreate runs, with this instance's view
 * notifier made current for that span. When the superclass returns no view, onCreateView inflates
 * fragment_tools. The root view is held from onCreateView until onDestroyView so that
 * internalFindViewById can search it. onViewCreated then tells the notifier's listeners that the
 * views exist. The static builder collects arguments and builds a ToolsFragment_ with them set.
 */
package com.dorlavia.document.manager.ui.fragment.tools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.data.local.Preferences_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ToolsFragment_
        extends ToolsFragment
        implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier while onCreate runs, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so ToolsFragment's own onCreate can already read
        // preferences. getActivity is set at this point because a fragment is attached before
        // onCreate.
        initPreferences(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // If the superclass supplies no view, fragment_tools is inflated without attaching to the
        // container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tools, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    /**
     * Returns null before onCreateView and after onDestroyView. The cast is unchecked, so asking
     * for the wrong view type fails at the caller, not here.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    private void initPreferences(Bundle savedInstanceState){
        preferences = new Preferences_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so listeners registered on this notifier during onCreate
        // see a view the superclass has finished setting up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ToolsFragment_.FragmentBuilder_ builder() {
        return new ToolsFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<ToolsFragment_.FragmentBuilder_, ToolsFragment> {

        @Override
        public ToolsFragment build() {
            ToolsFragment_ fragment_ = new ToolsFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
