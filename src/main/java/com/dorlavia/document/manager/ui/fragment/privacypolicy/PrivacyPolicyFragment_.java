/*
 * AndroidAnnotations subclass of PrivacyPolicyFragment that supplies its layout and its view
 * lookup. Instances are made through builder(), which attaches the builder's argument bundle.
 * onCreate installs this fragment's OnViewChangedNotifier while super.onCreate runs and then
 * restores the previous one. onViewCreated tells the listeners registered there that the views
 * exist. rootView is set when the view is created and cleared when it is destroyed.
 */
package com.dorlavia.document.manager.ui.fragment.privacypolicy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorlavia.document.manager.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PrivacyPolicyFragment_
  extends PrivacyPolicyFragment
  implements HasViews
{

  private View rootView;
  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Listeners registered during super.onCreate attach to this fragment's notifier. Restoring the
    // previous notifier afterward keeps later registrations from reaching it.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
    injectExtras_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflates fragment_privacy_policy only when the superclass supplies no view. attachToRoot is
    // false because the fragment manager adds the view to the container.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_privacy_policy, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared here so that internalFindViewById returns null once the view has been destroyed.
    rootView = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked, so a caller asking for the wrong view type fails at its own
    // assignment, not here.
    return ((T) ((rootView == null) ? null : rootView.findViewById(id)));
  }

  public static PrivacyPolicyFragment_.FragmentBuilder_ builder() {
    return new PrivacyPolicyFragment_.FragmentBuilder_();
  }

  /**
   * Empty: this fragment reads no arguments.
   */
  private void injectExtras_(Bundle args_) {
  }

  public static class FragmentBuilder_
    extends FragmentBuilder<PrivacyPolicyFragment_.FragmentBuilder_, PrivacyPolicyFragment>
  {


    @Override
    public PrivacyPolicyFragment build() {
      // The builder returns the subclass, so the layout and lookup above apply to fragments made
      // this way.
      PrivacyPolicyFragment_ fragment_ = new PrivacyPolicyFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }

}
