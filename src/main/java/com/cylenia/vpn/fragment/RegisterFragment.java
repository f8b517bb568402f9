/*
 * Drives one form in three modes taken from the "mode" argument: create profile, create username
 * and password, or change password. Server outcomes arrive as local broadcasts handled by
 * resultReceiver. Field-specific errors are shown on the matching TextInputLayout, and a
 * successful registration in mode 0 chains into a login whose result closes the screen. Password
 * edits are debounced with a Timer that runs PasswordCheckTask after 500 ms. The check result
 * comes back as a broadcast, and updatePasswordStrength applies it only if the field still holds
 * the checked text. The receiver lives from onResume to onPause, so results sent while paused are
 * not seen here.
 */
package com.cylenia.vpn.fragment;

import androidx.core.content.ContextCompat;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.common.AppFragment;
import com.cylenia.vpn.items.navigation.NavigationDirection;
import com.cylenia.vpn.items.navigation.NavigationResult;
import com.cylenia.vpn.network.apiqueue.ApiQueue;
import com.cylenia.vpn.network.apiqueue.ApiQueueAction;
import com.cylenia.vpn.utils.ErrorHelper;
import com.cylenia.vpn.utils.Preferences;
import com.cylenia.vpn.utils.Statics;
import com.cylenia.vpn.utils.network.RequestParams;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;

import zerahide.vpn.R;

public class RegisterFragment extends AppFragment
{
	public static final String TAG = Statics.getTag("");
	/**
	 * 0 creates a profile, 1 creates a username and password, and 2 changes the password, as set
	 * up in onCreateView. Read from the arguments in onCreate.
	 */
	public int mode = 0;
	public View rootView;
	/**
	 * Debounce timer, cancelled and replaced on every password edit.
	 */
	public Timer validationTimer;

	public final BroadcastReceiver resultReceiver = new BroadcastReceiver()
	{
		@Override
		public final void onReceive(Context context, Intent intent)
		{
			// Ignores broadcasts once the fragment is gone, because every branch below uses
			// requireActivity or views.
			if(isDetachedOrUnavailable())
			{
				return;
			}

			if(intent.getAction().equalsIgnoreCase("register_result")
				|| intent.getAction().equalsIgnoreCase("set_login_info_result"))
			{
				if(intent.hasExtra("error"))
				{
					dismissProgressDialog();

					// Defaults to 0. getPasswordErrorMessage keeps the generic ErrorHelper text
					// for any code outside 3 to 12, so code 0 shows that generic message.
					int passwordErrorCode = intent.getIntExtra("code", 0);

					String errorCode = intent.getStringExtra("error");

					String errorMessage = "";
					String errorPasswordMessage = "";

					switch(errorCode)
					{
						case "PASSWORD_TOO_SIMPLE":
							errorMessage = ErrorHelper.getErrorMessage(requireActivity(), errorCode);
							errorPasswordMessage = getPasswordErrorMessage(passwordErrorCode, errorMessage);

							getPasswordInputLayout().setError(errorPasswordMessage);

							break;
						case "USERNAME_TOO_LONG":
						case "USERNAME_NOT_EMAIL":
							errorMessage = ErrorHelper.getErrorMessage(requireActivity(), errorCode);

							getEmailInputLayout().setError(errorMessage);

							break;
						case "PASSWORD_TOO_WEAK":
						case "PASSWORD_TOO_SHORT":
							errorMessage = ErrorHelper.getErrorMessage(requireActivity(), errorCode);

							getPasswordInputLayout().setError(errorMessage);

							break;
						// Errors that are not tied to a field are shown as a toast.
						default:
							errorMessage = ErrorHelper.getErrorMessage(requireActivity(), errorCode);

							AppClass.showToast(errorMessage);
							break;
					}
				}
				else
				{
					// The progress dialog stays open in mode 0, because a login is queued with the
					// credentials read back from the fields, and the login_result branch then
					// dismisses it.
					if(mode == 0)
					{
						AppClass.showToast(getString(R.string.profile_created));

						LinkedHashMap<String, Object> data = new LinkedHashMap<>();

						data.put(RequestParams.USERNAME, getEmailInput().getText().toString());
						data.put(RequestParams.PASSWORD, getPasswordInput().getText().toString());

						AppClass.instance.apiQueue.enqueueWithData(ApiQueueAction.ACTION_LOGIN, data);
					}
					else if(mode == 1)
					{
						dismissProgressDialog();

						AppClass.showToast(getString(R.string.username_password_created));
						requireActivity().getSupportFragmentManager().popBackStack();
					}
					else if(mode == 2)
					{
						dismissProgressDialog();

						AppClass.showToast(getString(R.string.password_changed));
						requireActivity().getSupportFragmentManager().popBackStack();
					}
				}
			}
			else if(intent.getAction().equalsIgnoreCase("login_result"))
			{
				dismissProgressDialog();

				if(intent.hasExtra("error"))
				{
					AppClass.showToast(intent.getStringExtra("error"));
				}
				else
				{
					AppClass.instance.apiQueue.enqueue(ApiQueueAction.ACTION_UPDATE);
				}

				requireActivity().getSupportFragmentManager().popBackStack();
			}
			else if(intent.getAction().equalsIgnoreCase("password_check_result"))
			{
				// Missing extras fall back to score 0, an empty error tag and error code 0. An
				// empty tag means no error in updatePasswordStrength.
				int score = intent.getIntExtra(RequestParams.PASSWORD_SCORE, 0);
				String errorMessage = "";

				if(intent.hasExtra(RequestParams.PASSWORD_ERROR))
				{
					errorMessage = intent.getStringExtra(RequestParams.PASSWORD_ERROR);
				}

				int errorCode = intent.getIntExtra(RequestParams.PASSWORD_ERROR_CODE, 0);

				// The checked password is passed along so a result for older text can be told
				// apart and dropped.
				updatePasswordStrength(RegisterFragment.this, intent.getStringExtra(RequestParams.PASSWORD), score, errorMessage, errorCode);
			}
		}
	};

	public final TextWatcher emailWatcher = new TextWatcher()
	{
		@Override
		public final void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override
		public final void onTextChanged(CharSequence s, int start, int before, int count)
		{

		}

		@Override
		public final void afterTextChanged(Editable s)
		{
			getEmailInputLayout().setError(null);
		}
	};

	public final TextWatcher passwordWatcher = new TextWatcher()
	{
		@Override
		public final void beforeTextChanged(CharSequence s, int start, int count, int after)
		{

		}

		@Override
		public final void onTextChanged(CharSequence s, int start, int before, int count)
		{
		}

		@Override
		public final void afterTextChanged(Editable s)
		{
			// Any password edit clears the errors on all three fields, including errors left by a
			// failed registration.
			getEmailInputLayout().setError(null);
			getPasswordInputLayout().setError(null);
			getRepeatPasswordLayout().setError(null);

			// Cancelling the previous timer means only the last edit inside a 500 ms window starts
			// a check. For example, keystrokes at 0, 200 and 400 ms produce a single check at 900
			// ms.
			if(validationTimer != null)
			{
				validationTimer.cancel();
				validationTimer.purge();
			}

			validationTimer = new Timer();

			validationTimer.schedule(new PasswordCheckTask(RegisterFragment.this), 500L);
		}
	};

	public final  TextWatcher repeatPasswordWatcher = new TextWatcher()
	{
		@Override
		public final void beforeTextChanged(CharSequence s, int start, int count, int after)
		{

		}

		@Override
		public final void onTextChanged(CharSequence s, int start, int before, int count)
		{

		}

		@Override
		public final void afterTextChanged(Editable s)
		{
			getRepeatPasswordLayout().setError(null);
		}
	};

	/**
	 * -1 hides all three bars, and 0 shows them gray. Levels 1 to 3 color that many bars, in the
	 * order alert, yellow, primary, and leave the rest gray. For example, level 2 gives alert,
	 * yellow, gray. Values above 3 only make the bars visible and leave their colors as they were.
	 */
	public final void setStrengthIndicator(int strengthLevel)
	{
		rootView.findViewById(R.id.password_strength_1).setVisibility(strengthLevel == -1? View.INVISIBLE : View.VISIBLE);
		rootView.findViewById(R.id.password_strength_2).setVisibility(strengthLevel == -1? View.INVISIBLE : View.VISIBLE);
		rootView.findViewById(R.id.password_strength_3).setVisibility(strengthLevel == -1? View.INVISIBLE : View.VISIBLE);

		if(strengthLevel == -1 || strengthLevel == 0)
		{
			rootView.findViewById(R.id.password_strength_1).setBackgroundColor(
				getResources().getColor(R.color.gray_40, requireActivity().getTheme()));
			rootView.findViewById(R.id.password_strength_2).setBackgroundColor(
				getResources().getColor(R.color.gray_40, requireActivity().getTheme()));
			rootView.findViewById(R.id.password_strength_3).setBackgroundColor(
				getResources().getColor(R.color.gray_40, requireActivity().getTheme()));

			return;
		}

		switch(strengthLevel)
		{
			case 3:
				rootView.findViewById(R.id.password_strength_1).setBackgroundColor(
						getResources().getColor(R.color.alert_50, requireActivity().getTheme()));
				rootView.findViewById(R.id.password_strength_2).setBackgroundColor(
						getResources().getColor(R.color.yellow_material500, requireActivity().getTheme()));
				rootView.findViewById(R.id.password_strength_3).setBackgroundColor(
						getResources().getColor(R.color.primary_50, requireActivity().getTheme()));
				break;
			case 2:
				rootView.findViewById(R.id.password_strength_1).setBackgroundColor(
						getResources().getColor(R.color.alert_50, requireActivity().getTheme()));
				rootView.findViewById(R.id.password_strength_2).setBackgroundColor(
						getResources().getColor(R.color.yellow_material500, requireActivity().getTheme()));
				rootView.findViewById(R.id.password_strength_3).setBackgroundColor(
						getResources().getColor(R.color.gray_40, requireActivity().getTheme()));
				break;
			case 1:
				rootView.findViewById(R.id.password_strength_1).setBackgroundColor(
						getResources().getColor(R.color.alert_50, requireActivity().getTheme()));
				rootView.findViewById(R.id.password_strength_2).setBackgroundColor(
						getResources().getColor(R.color.gray_40, requireActivity().getTheme()));
				rootView.findViewById(R.id.password_strength_3).setBackgroundColor(
						getResources().getColor(R.color.gray_40, requireActivity().getTheme()));
				break;
		}
	}

	/**
	 * Locks on the fragment so concurrent callers apply results one at a time. A null password
	 * resets the indicator, and then nothing more happens because equals(null) is false. The score
	 * maps to below 33 as weak (1 bar), 33 to 65 as medium (2 bars), and 66 or more as strong (3
	 * bars). For example, 50 gives medium with two bars. errorMessageTag must not be null; the
	 * receiver passes an empty string when the extra is absent.
	 */
	public static void updatePasswordStrength(RegisterFragment fragment, final String password, final int score,
											  final String errorMessageTag, final int errorCode)
	{
		synchronized(fragment)
		{
			String currentPassword = fragment.getPasswordInput().getText().toString();

			if(password == null)
			{
				fragment.setStrengthIndicator(0);
				fragment.getStrengthText().setText("");
			}

			// Ignore results for a password that has been edited since the check was requested
			if(currentPassword.equals(password))
			{
				// This tag hides the bars entirely instead of showing an error. Any other
				// non-empty tag is shown as a field error through getPasswordErrorMessage.
				if(errorMessageTag.equals("CAN_NOT_CALCULATE"))
				{
					fragment.getStrengthText().setText("");
					fragment.setStrengthIndicator(-1);
				}
				else if(!errorMessageTag.isEmpty())
				{
					fragment.setStrengthIndicator(0);
					fragment.getStrengthText().setText("");

					String errorPasswordMessage = fragment.getPasswordErrorMessage(errorCode, errorMessageTag);

					fragment.getPasswordInputLayout().setError(errorPasswordMessage);
				}
				else{
					if(score < 33)
					{
						fragment.getStrengthText().setText(R.string.weak);
						fragment.setStrengthIndicator(1);
					}
					else if(score < 66)
					{
						fragment.getStrengthText().setText(R.string.medium);
						fragment.setStrengthIndicator(2);
					}else{
						fragment.getStrengthText().setText(R.string.strong);
						fragment.setStrengthIndicator(3);
					}

					fragment.getPasswordInputLayout().setError(null);
				}
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// getArguments() must be non-null, so the fragment has to be created with an arguments
		// Bundle.
		mode = getArguments().getInt("mode", 0);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_registration, null, false);

		rootView.findViewById(R.id.back_button).setOnClickListener(new RegisterClickListener(this, 0));
		rootView.findViewById(R.id.register_button).setOnClickListener(new RegisterClickListener(this, 1));

		getEmailInput().addTextChangedListener(emailWatcher);
		getPasswordInput().addTextChangedListener(passwordWatcher);

		((EditText)rootView.findViewById(R.id.password_repeat_input)).addTextChangedListener(repeatPasswordWatcher);

		switch(mode)
		{
			case 0: //create profile
				((TextView)rootView.findViewById(R.id.title_text)).setText(getString(R.string.create_profile));
				rootView.findViewById(R.id.username_input_container).setVisibility(View.VISIBLE);

				getEmailInput().setEnabled(true);

				rootView.findViewById(R.id.change_password_for_profile_text).setVisibility(View.GONE);
				rootView.findViewById(R.id.username_password_explanation).setVisibility(View.GONE);
				break;
			case 1: //create username and password
				((TextView)rootView.findViewById(R.id.title_text)).setText(getString(R.string.create_username_password));
				rootView.findViewById(R.id.username_input_container).setVisibility(View.VISIBLE);

				getEmailInput().setEnabled(true);

				rootView.findViewById(R.id.change_password_for_profile_text).setVisibility(View.GONE);
				rootView.findViewById(R.id.username_password_explanation).setVisibility(View.VISIBLE);

				break;
			case 2: //change password for profile
				((TextView)rootView.findViewById(R.id.title_text)).setText(getString(R.string.change_password));
				// In change-password mode the username row is hidden. The stored username is put
				// into the disabled email field and also shown in the explanatory text.
				rootView.findViewById(R.id.username_input_container).setVisibility(View.GONE);

				getEmailInput().setEnabled(false);
				getEmailInput().setText(Preferences.getString2("username"));

				rootView.findViewById(R.id.change_password_for_profile_text).setVisibility(View.VISIBLE);
				((TextView)rootView.findViewById(R.id.change_password_for_profile_text))
					.setText(getString(R.string.change_password_for_username) + " " + Preferences.getString2("username"));
				rootView.findViewById(R.id.username_password_explanation).setVisibility(View.GONE);
				break;
		}

		return rootView;
	}

	@Override
	public final void onPause()
	{
		super.onPause();

		// Pairs with the registration in onResume. Each pause and resume cycle registers and
		// unregisters exactly once.
		requireActivity().unregisterReceiver(resultReceiver);
	}

	@Override
	public final void onResume()
	{
		super.onResume();

		IntentFilter iFilter = new IntentFilter("register_result");
		iFilter.addAction("login_result");
		iFilter.addAction("password_check_result");
		iFilter.addAction("set_login_info_result");

		ContextCompat.registerReceiver(requireActivity(), resultReceiver, iFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

		ApiQueue apiQueue = AppClass.instance.apiQueue;

		// If a register action is still queued on return, the progress dialog is shown again until
		// its result broadcast arrives.
		if(apiQueue.containsAction(ApiQueueAction.ACTION_REGISTER))
		{
			showProgressDialog();
		}
		else
		{
			dismissProgressDialog();
		}
	}

	@Override
	public final NavigationResult getNavigationResult(final NavigationDirection direction)
	{
		rootView.findFocus();

		// The event always gets default handling, and a UI task is also posted to run 150 ms
		// later.
		rootView.postDelayed(new UiTaskRunnable(this, 9), 150L);
		return NavigationResult.DEFAULT_EVENT;
	}

	/**
	 * These getters look up the view on every call and work only while rootView holds an inflated
	 * layout.
	 */
	public final EditText getPasswordInput()
	{
		return rootView.findViewById(R.id.password_input);
	}

	public final EditText getEmailInput()
	{
		return rootView.findViewById(R.id.email_input);
	}

	public final TextInputLayout getEmailInputLayout()
	{
		return rootView.findViewById(R.id.email_input_layout);
	}

	public final TextInputLayout getPasswordInputLayout()
	{
		return rootView.findViewById(R.id.password_input_layout);
	}

	public final TextInputLayout getRepeatPasswordLayout()
	{
		return rootView.findViewById(R.id.password_repeat_input_layout);
	}

	public final TextView getStrengthText()
	{
		return rootView.findViewById(R.id.password_strength_text);
	}

	/**
	 * Codes 3 to 12 are replaced by their own string resources. Any other code returns the passed
	 * message unchanged.
	 */
	public final String getPasswordErrorMessage(final int errorCode, String errorPasswordMessage)
	{
		switch(errorCode)
		{
			case 3:
				errorPasswordMessage = getString(R.string.password_error_code_3);
				break;
			case 4:
				errorPasswordMessage = getString(R.string.password_error_code_4);
				break;
			case 5:
				errorPasswordMessage = getString(R.string.password_error_code_5);
				break;
			case 6:
				errorPasswordMessage = getString(R.string.password_error_code_6);
				break;
			case 7:
				errorPasswordMessage = getString(R.string.password_error_code_7);
				break;
			case 8:
				errorPasswordMessage = getString(R.string.password_error_code_8);
				break;
			case 9:
				errorPasswordMessage = getString(R.string.password_error_code_9);
				break;
			case 10:
				errorPasswordMessage = getString(R.string.password_error_code_10);
				break;
			case 11:
				errorPasswordMessage = getString(R.string.password_error_code_11);
				break;
			case 12:
				errorPasswordMessage = getString(R.string.password_error_code_12);
				break;
		}

		return errorPasswordMessage;
	}
}
