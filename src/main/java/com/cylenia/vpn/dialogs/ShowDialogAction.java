/*
 * Wraps DialogFragment.show(transaction, tag) in an RxJava Action so it can go wherever an Action
 * is expected. show() with a transaction adds the fragment and commits that transaction, so one
 * instance should run only once.
 */
package com.cylenia.vpn.dialogs;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.cylenia.vpn.common.AppDialogFragment;

import io.reactivex.rxjava3.functions.Action;

public final class ShowDialogAction implements Action {
    public final DialogFragment fragment;
    public final FragmentTransaction transaction;
    public final String tag;

    public ShowDialogAction(AppDialogFragment fragment, FragmentTransaction transaction, String tag) {
        this.fragment = fragment;
        this.transaction = transaction;
        this.tag = tag;
    }

    @Override
    public final void run() {
        DialogFragment fragment = this.fragment;
        FragmentTransaction transaction = this.transaction;
        fragment.show(transaction, this.tag);
    }
}
