/*
 * Screen for adding a custom DNS server. The keyboard's done action calls addDns, which checks the
 * trimmed input on a new background thread. A valid IP address is stored as a DnsEntry in the app
 * database, and either outcome's message is posted to the main looper. After a successful insert
 * the screen pops itself off the back stack.
 */
package com.cylenia.vpn.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.database.items.DnsEntry;
import com.cylenia.vpn.utils.Statics;

import zerahide.vpn.R;

public class AddCustomDnsFragment extends AppFragment {
    public static final int DEFAULT_FLAG = 0;
    public View rootView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_add_custom_dns, (ViewGroup) null, false);
        // Back and save clicks go to AddCustomDnsClickListener, told apart by index 0 and 1.
        this.rootView.findViewById(R.id.back_button).setOnClickListener(new AddCustomDnsClickListener(this, 0));
        this.rootView.findViewById(R.id.save_custom_dns).setOnClickListener(new AddCustomDnsClickListener(this, 1));
        ((EditText) this.rootView.findViewById(R.id.custom_dns_input)).setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // 6 is the IME "done" action
                if (actionId == 6) {
                    AddCustomDnsFragment.this.addDns();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        return this.rootView;
    }

    public void addDns() {
        // Validation and the database insert run on a new Thread; results reach the UI through a
        // main-looper Handler.
        new Thread() {

            @Override
            public final void run() {
                if (Statics.isValidIpAddress(((EditText) AddCustomDnsFragment.this.rootView.findViewById(R.id.custom_dns_input)).getText().toString().trim())) {
                    DnsEntry de = new DnsEntry();
                    de.address = ((EditText) AddCustomDnsFragment.this.rootView.findViewById(R.id.custom_dns_input)).getText().toString().trim();
                    AppClass.getDatabase().appDao().insertDnsEntry(de);
                    String message = AppClass.instance.getString(R.string.dns_address_added);
                    new Handler(Looper.getMainLooper()).post(new UiTaskRunnable(message, 7));
                    // The back stack is popped only while the fragment is still attached, since
                    // the thread may outlive it.
                    if (!AddCustomDnsFragment.this.isDetachedOrUnavailable()) {
                        AddCustomDnsFragment.this.requireActivity().getSupportFragmentManager().popBackStack();
                    }
                    return;
                }
                // Invalid input inserts nothing and only posts the enter-valid-address message.
                String message = AppClass.instance.getString(R.string.enter_valid_ip_address);
                new Handler(Looper.getMainLooper()).post(new UiTaskRunnable(message, 7));
            }
        }.start();
    }
}
