package com.dorlavia.document.manager.ui.base;

import android.support.v4.app.DialogFragment;

import com.google.android.gms.analytics.Tracker;
import com.dorlavia.document.manager.data.DataManager;

/**
 * Base for injected dialogs: holds what FragmentComponent gives them.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected DataManager dataManager;
    protected Tracker tracker;
}
