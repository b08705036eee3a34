/*
 * Shows the screen that follows the intro, with a heading that joins a colored clap string to the
 * to string, and opens HomeActivity from either of two tappable views. Both taps start
 * HomeActivity in a fresh task, so this screen leaves the back stack. Full-screen immersive flags
 * are set in onCreate and set again on every window focus change.
 */
package com.galnero.phone.by.clap.finder.lostphone.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.galnero.phone.by.clap.finder.lostphone.R
import com.galnero.phone.by.clap.finder.lostphone.databinding.ActivityAfterIntroBinding

class AfterIntroActivity : AppCompatActivity() {

    /**
     * Inflated on first access; onCreate first touches it through setContentView, so the views
     * exist before any listener is attached.
     */
    val binding: ActivityAfterIntroBinding by lazy {
        ActivityAfterIntroBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)

        val text = getString(R.string.clap)
        val color = "#5D5FEF"
        val coloredText: String = getColoredSpanned(text, color)

        // Html.fromHtml turns the font tag into a color span; the to string follows after a space
        // and is not colored.
        binding.textView3.text = Html.fromHtml(coloredText + " " + getText(R.string.to))

        binding.imgAfterIntro.setOnClickListener {

            val i = Intent(this, HomeActivity::class.java)
            // NEW_TASK with CLEAR_TASK finishes this activity and everything under it, so Back
            // from HomeActivity does not return here.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(i)
        }

        // Same navigation as the image tap above.
        binding.btnLetgo.setOnClickListener {
            val i = Intent(this, HomeActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(i)
        }
    }

    /**
     * Wraps text in an HTML font tag: for text "Go" and color "#5D5FEF" it returns <font
     * color=#5D5FEF>Go</font>.
     */
    private fun getColoredSpanned(text: String, color: String): String {
        return "<font color=$color>$text</font>"
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on each focus change, whether gained or lost, because the system can clear
        // immersive flags while another window such as a dialog holds focus.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
