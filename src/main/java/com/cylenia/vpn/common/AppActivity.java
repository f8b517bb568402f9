/*
 * Base activity. In onCreate it takes the application's shared composition root and wraps it in a
 * new activity-level root, which subclasses and fragments reach through the public fields.
 */
package com.cylenia.vpn.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cylenia.vpn.AppClass;
import com.cylenia.vpn.dialogs.AlertDialogUtil;

public class AppActivity extends AppCompatActivity {

	public AppCompositionRoot appCompositionRoot;

	public ActivityCompositionRoot activityCompositionRoot;

	public final AlertDialogUtil getAlertDialogUtil() {
		ActivityCompositionRoot root = activityCompositionRoot;
		// This needs onCreate to have run first: before that activityCompositionRoot is null and
		// this line fails. The util is cached on the activity root, so each activity builds it
		// only once.
		if (root.alertDialogUtil == null) {
			root.alertDialogUtil = new AlertDialogUtil(root.activity, root.getDialogFactory());
		}
		return root.alertDialogUtil;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appCompositionRoot = ((AppClass) getApplication()).compositionRoot;
		activityCompositionRoot = new ActivityCompositionRoot(this, appCompositionRoot);
	}
}
