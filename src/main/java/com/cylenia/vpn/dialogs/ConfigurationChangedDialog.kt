/*
 * Shows a full-screen dialog that cannot be cancelled and whose OK button dismisses it.
 * onCreateView inflates the layout and keeps it in rootView, and onStart later uses that view to
 * size the inner container once the dialog window exists, so onCreateView must run first.
 */
package com.cylenia.vpn.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.cylenia.vpn.common.AppDialogFragment
import com.cylenia.vpn.utils.Statics

import kotlin.math.min

import zerahide.vpn.R

class ConfigurationChangedDialog : AppDialogFragment() {

    var rootView: View? = null

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun getTheme(): Int = R.style.FullScreenDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent, so its root layout params are not resolved
        // against a container, and onStart sets the width in code.
        rootView =
            inflater.inflate(R.layout.dialog_configuration_changed, null, false)

        rootView!!.findViewById<View>(R.id.ok_button)!!.setOnClickListener {
            dismiss()
        }

        return rootView
    }

    override fun onStart() {
        super.onStart()

        // Back presses and outside taps cannot close the dialog, so the OK button is the only way
        // out.
        dialog!!.setCancelable(false)

        val display = resources.displayMetrics
        val width = display.widthPixels
        val window = dialog!!.window!!
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        val dialogContainer = rootView!!.findViewById<LinearLayout>(R.id.dialog_container)
        // The width is the screen width minus 32 dp, capped at 500 dp. For example, at density 1 a
        // 360 px wide screen gives min(328, 500) = 328 px, while a 900 px screen gives 500 px.
        dialogContainer!!.layoutParams.width = min(width - Statics.dpToPx(context, 32.0f), Statics.dpToPx(context, 500.0f)).toInt()
    }
}
