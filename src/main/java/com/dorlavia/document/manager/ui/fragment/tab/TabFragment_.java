/*
 * Subclass of TabFragment that the builder instantiates, filling the tab field from the argument
 * bundle and supplying the fragment_tab layout when the parent creates no view. onCreate reads the
 * arguments before the parent's onCreate, so tab is set by the time onViewCreated switches on it.
 * A view-change notifier is installed during onCreate and told once the view exists, and rootView
 * is kept for id lookups until the view is destroyed.
 */
package com.dorlavia.document.manager.ui.fragment.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.data.local.Preferences_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TabFragment_ extends TabFragment
    implements HasViews {

  private View rootView;

  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in only for the span of onCreate and the previous one restored
    // afterwards, so registrations made meanwhile go to this fragment's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
    injectArguments(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_tab, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
  }

  private void injectArguments(Bundle savedInstanceState) {
    preferences = new Preferences_(getActivity());
    readArguments();
  }

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null when no view exists yet or after onDestroyView has cleared rootView, rather
    // than throwing.
    return ((T) ((rootView == null) ? null : rootView.findViewById(id)));
  }

  public static TabFragment_.FragmentBuilder_ builder() {
    return new TabFragment_.FragmentBuilder_();
  }

  private void readArguments() {
    Bundle args_ = getArguments();
    if (args_!= null) {
      // A missing bundle or a missing key leaves tab unchanged.
      if (args_.containsKey("tab")) {
        tab = ((Tab) args_.getSerializable("tab"));
      }
    }
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<TabFragment_.FragmentBuilder_, TabFragment> {

    @Override
    public TabFragment build() {
      TabFragment_ fragment_ = new TabFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public TabFragment_.FragmentBuilder_ setTab(Tab tab) {
      args.putSerializable("tab", tab);
      return this;
    }
  }
}
