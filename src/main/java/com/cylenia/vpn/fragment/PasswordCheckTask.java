/*
 * Timer task that reads RegisterFragment's password field each time it runs. A long enough
 * password is queued for a password-check request. Any other text posts UiTaskRunnable with code 5
 * to the UI thread instead.
 */
package com.cylenia.vpn.fragment;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.network.RequestParams;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimerTask;

class PasswordCheckTask extends TimerTask
{
	public final RegisterFragment fragment;

	public PasswordCheckTask(RegisterFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void run()
	{
		// Only passwords of at least 8 characters are sent for a strength check
		if(fragment.getPasswordInput().getText().toString().length() != 0
			&& fragment.getPasswordInput().getText().toString().length() >= 8)
		{
			// The field is read again here, so the request carries the text as it stands at this
			// moment.
			LinkedHashMap<String, Object> data = new LinkedHashMap<>();
			data.put(RequestParams.PASSWORD, fragment.getPasswordInput().getText().toString());

			AppClass.instance.apiQueue.enqueueWithData(ApiQueueAction.ACTION_PASSWORD_CHECK, data);
			return;
		}

		Statics.runOnUiThread(new UiTaskRunnable(this, 5));
	}
}
