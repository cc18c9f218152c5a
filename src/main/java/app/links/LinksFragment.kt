/*
 * Inflates the saved-links tab with data binding. It lists the host activity's links and makes the
 * add button open the host's link dialog.
 */
package app.links

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.LinksBinding
import com.dravezo.o_url_player.UI.Main.MainActivity
import com.dev_man.o_url_player.R

/** The saved-links tab: the home screen's links, and its add-link dialog on the add button. */
class LinksFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<LinksBinding>(inflater, R.layout.fragment_my_links, container, false)
        // The host must be MainActivity; any other activity makes this cast throw
        // ClassCastException.
        val home = requireActivity() as MainActivity
        binding.linksList.layoutManager = LinearLayoutManager(home)
        // The adapter gets the host's links list itself, so the rows show that list.
        binding.linksList.adapter = LinkAdapter(home, home.links)
        binding.addButton.setOnClickListener { home.showLinkDialog() }
        return binding.root
    }
}
