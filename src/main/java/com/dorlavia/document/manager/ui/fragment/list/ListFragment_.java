/*
 * Extends ListFragment to set up preferences, fragment arguments and the options-menu flag before
 * ListFragment.onCreate runs. When the superclass returns no view, it inflates the fragment_list
 * layout. It also provides a builder that stores the category index and query in the fragment
 * arguments. The view-change notifier is swapped in only around onCreate and is told of the new
 * view in onViewCreated.
 */
package com.dorlavia.document.manager.ui.fragment.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.data.local.Preferences_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ListFragment_ extends ListFragment
        implements HasViews {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        // Runs before super.onCreate because ListFragment.onCreate reads preferences and
        // selectedCategory, for example to build the spinner.
        this.initFragment(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The earlier notifier is put back so this fragment's notifier is current only during its
        // own creation.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R.layout.fragment_list, container, false);
        }
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
    }

    private void initFragment(Bundle savedInstanceState) {
        preferences = new Preferences_(getActivity());
        this.injectFragmentArguments_();
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null while no content view exists, such as after onDestroyView.
        return ((T) ((this.contentView_ == null) ? null : this.contentView_.findViewById(id)));
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            // Each argument is read only when present, so a missing key keeps the field's default
            // (0 for the category, null for the query).
            if (args.containsKey("currentCategory")) {
                this.selectedCategory = args.getInt("currentCategory");
            }

            if (args.containsKey("query")) {
                this.query = args.getString("query");
            }
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The menu is inflated before super so ListFragment.onCreateOptionsMenu finds the search,
        // sort, view and selection items.
        menuInflater.inflate(R.menu.menu_list, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, ListFragment> {
        public ListFragment build() {
            // The arguments are set before the fragment is attached, so injectFragmentArguments_
            // sees them in onCreate.
            ListFragment_ fragment_ = new ListFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }

        public FragmentBuilder_ currentCategory(int currentCategory) {
            this.args.putInt("currentCategory", currentCategory);
            return this;
        }

        public FragmentBuilder_ query(String query) {
            this.args.putString("query", query);
            return this;
        }
    }
}
