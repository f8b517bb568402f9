/*
 * Dialog that shows a message in the dialog_info_dialog_content layout, reading its text from the
 * arguments after CustomDialog has applied its own arguments.
 */
package com.cylenia.vpn.dialogs;

import android.os.BaseBundle;

import java.util.Optional;

import zerahide.vpn.R;

public class InfoDialog extends CustomDialog {
    
    public static final int DEFAULT_ID = 0;
    
    public InfoDialog() {
        super();
        contentLayoutRes = R.layout.dialog_info_dialog_content;
    }
    
    @Override
    public final void applyArguments() {
        super.applyArguments();
        
        BaseBundle bundle = getArguments();
        
        // set message from resource id or from string
        Optional.of(bundle.getInt("arg_message_res")).filter(v -> v != 0).ifPresent(new InfoDialogConsumer(this, 1));
        Optional.ofNullable(bundle.getString("arg_message_string")).ifPresent(new InfoDialogConsumer(this, 2));
    }
}
