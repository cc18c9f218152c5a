/*
 * Shows a titled prompt with a countdown, built from the arguments that newInstance packs into a
 * Bundle. In onCreateView, one click handler serves both buttons and the end of the countdown. So
 * every path cancels the timer, dismisses the dialog and passes the deciding view to the listener.
 */
package dialogs

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dev_man.o_url_player.R

/**
 * Asks before an ad: the ad is shown when the countdown ends or on btn_preview_r_i_ad; the close
 * button dismisses it. Either way the listener gets the view that decided.
 */
class AdDialog : DialogFragment() {

    /**
     * Set only by newInstance and kept outside the arguments Bundle; it may be null, so it is
     * invoked null-safely after the dismissal.
     */
    private var listener: ((View?) -> Unit)? = null

    private var timer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_ad_prompt, container, false)
        val args = requireArguments()
        view.findViewById<TextView>(R.id.text_ad_title).text = args.getString(TITLE)
        view.findViewById<TextView>(R.id.text_ad_message).text = args.getString(MESSAGE)
        val countdown = view.findViewById<TextView>(R.id.text_ad_countdown)
        val preview = view.findViewById<View>(R.id.btn_preview_r_i_ad)
        // Cancelling first keeps onFinish from firing after a click, and the state-loss variant
        // lets the dismissal go through even after the host has saved its state.
        val decide = View.OnClickListener {
            timer?.cancel()
            dismissAllowingStateLoss()
            listener?.invoke(it)
        }
        preview.setOnClickListener(decide)
        view.findViewById<View>(R.id.btn_close_r_i_ad).setOnClickListener(decide)
        timer = object : CountDownTimer(args.getLong(DURATION), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds, so 4001 ms left shows 5 and 4000 ms shows 4; ticks
                // arrive every 1000 ms.
                countdown.text = getString(R.string.ad_countdown, (millisUntilFinished + 999) / 1000)
            }

            override fun onFinish() {
                // Timing out counts as choosing the preview, so the listener receives the preview
                // button's view.
                decide.onClick(preview)
            }
        }.start()
        return view
    }

    override fun onDestroyView() {
        // Stops the countdown so that onFinish cannot dismiss the dialog or call the listener
        // after the view is gone.
        timer?.cancel()
        super.onDestroyView()
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val DURATION = "duration"

        fun newInstance(title: String, message: String, listener: (View?) -> Unit, duration: Long): AdDialog {
            return AdDialog().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(MESSAGE, message)
                    putLong(DURATION, duration)
                }
                this.listener = listener
            }
        }
    }
}
