/*
 * View contract for the privacy policy screen; it adds nothing to MvpView.
 */
package com.dorlavia.document.manager.ui.fragment.privacypolicy;

import com.dorlavia.document.manager.ui.base.MvpView;

interface PrivacyPolicyMvpView extends MvpView {

}
