/*
 * Action that, for mode 0, opens a new ProtocolSelectFragment with empty arguments in the main
 * activity's fragment container while MainActivity is alive. Other modes, and a dead activity, do
 * nothing.
 */
package com.cylenia.vpn.dialogs;

import android.os.Bundle;

import com.cylenia.vpn.MainActivity;
import com.cylenia.vpn.fragment.protocolselect.ProtocolSelectFragment;
import com.cylenia.vpn.utils.NavigationManager;

import io.reactivex.rxjava3.functions.Action;

import zerahide.vpn.R;

public final class ProtocolSelectAction implements Action {

    public final int mode;

    public ProtocolSelectAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Guards against using MainActivity.instance after the activity has gone.
                if (MainActivity.isAlive) {
                    MainActivity activity = MainActivity.instance;
                    Bundle bundle = new Bundle();
                    ProtocolSelectFragment fragment = new ProtocolSelectFragment();
                    fragment.setArguments(bundle);
                    NavigationManager.replaceFragment(
                            R.id.fragment_container,
                            activity,
                            fragment,
                            ProtocolSelectFragment.EMPTY_VALUE);
                }
            }
        }
    }
}
