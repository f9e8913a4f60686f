/*
 * Shows the tools list as a two-column grid and opens the list screen when a tool is tapped.
 * onCreate injects and attaches the presenter and creates the adapter with this fragment as click
 * listener, so the adapter outlives view recreation; onViewCreated binds it to the RecyclerView
 * and loads the items from ToolsUtil. The presenter is detached in onDestroy.
 */
package com.dorlavia.document.manager.ui.fragment.tools;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.data.model.Tools;
import com.dorlavia.document.manager.ui.activity.list.ListActivity_;
import com.dorlavia.document.manager.ui.adapter.ToolsAdapter;
import com.dorlavia.document.manager.ui.base.BaseFragment;
import com.dorlavia.document.manager.ui.base.BaseViewHolder;
import com.dorlavia.document.manager.util.ToolsUtil;

import java.util.ArrayList;

import javax.inject.Inject;

public class ToolsFragment extends BaseFragment implements BaseViewHolder.OnItemRecyclerClick, ToolsMvpView {

    @Inject
    ToolsPresenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    ToolsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().injectToolsFragment(this);
        presenter.attachView(this);
        adapter = new ToolsAdapter(getContext());
        adapter.setOnItemRecyclerClick(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);

        // Runs on every view creation, so a recreated view loads the list again.
        ArrayList<Tools> list = ToolsUtil.getTools();
        adapter.setItems(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped grid position is passed unchanged as the current category for the list
        // screen.
        ListActivity_.intentBuilder(getActivity()).withCurrentCategory(position).start();
    }

    /**
     * Long presses have no action.
     */
    @Override
    public void onItemLongClick(View view, int position) {

    }
}
