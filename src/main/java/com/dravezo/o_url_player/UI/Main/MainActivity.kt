package com.dravezo.o_url_player.UI.Main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.links.LinksFragment
import app.media.VideoFilesFragment
import bindings.HomeBinding
import bindings.LinkDialogBinding
import com.dravezo.anasmugally.Ads.AdsControl
import com.dravezo.o_url_player.UI.Player.VideoPlayerActivity
import com.dravezo.o_url_player.UI.Player.WebPlayerActivity
import com.dev_man.o_url_player.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The home screen: the device's videos and the saved links, one tab each. Rows hand their clicks
 * here: a video row's tag is its content Uri, a saved link's row, delete and edit views carry the
 * link's index.
 */
class MainActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: HomeBinding

    private val sharedPreferences by lazy { getSharedPreferences("SHARED_NAME", MODE_PRIVATE) }

    /** The saved links as LinkAdapter shows them: nameLink, link and typePlayer (index into [players]). */
    val links = ArrayList<Map<CharSequence, Any>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before super.onCreate, which recreates restored fragments, so they see the loaded ad
        // ids.
        prepareActivity(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        setSupportActionBar(binding.toolBar)
        sharedPreferences.getString(LINKS_KEY, null)?.let {
            // Gson reads numbers into Any as Double, which is why typePlayer is read through
            // Number.
            links.addAll(Gson().fromJson<ArrayList<Map<CharSequence, Any>>>(it, linksType))
        }
        binding.bottomNav.setOnItemSelectedListener {
            // Any item other than the links tab shows the videos tab.
            showTab(if (it.itemId == R.id.nav_links) LinksFragment() else VideoFilesFragment())
            // Returning true shows the item as selected.
            true
        }
        // a re-created screen keeps the tab its fragment manager restored
        if (savedInstanceState == null)
            showTab(VideoFilesFragment())
        AdsControl.getInstance(this).showBanner(findViewById(R.id.ad_container), 0)
    }

    private fun showTab(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout, fragment).commit()
    }

    override fun onClick(view: View) {
        val tag = view.tag
        // Order matters: delete and edit also carry an Int tag, so they are checked by id before a
        // plain row.
        when {
            tag is Uri -> openPlayer(VideoPlayerActivity::class.java, tag.toString())
            view.id == R.id.img_delete -> {
                // The tag must be a current index; removing a row shifts every later index down by
                // one.
                links.removeAt(tag as Int)
                saveLinks()
            }
            view.id == R.id.img_edit -> showLinkDialog(tag as Int)
            tag is Int -> {
                val item = links[tag]
                // typePlayer indexes players: 0 is VideoPlayerActivity, 1 WebPlayerActivity.
                openPlayer(players[(item[TYPE_KEY] as Number).toInt()], item[LINK_KEY].toString())
            }
        }
    }

    private fun openPlayer(player: Class<out Activity>, link: String) {
        // The player reads the address from the "link" extra.
        startActivity(Intent(this, player).putExtra("link", link))
    }

    /** The add-link dialog; given an index, it edits that link in place. */
    fun showLinkDialog(index: Int = -1) {
        val dialogBinding = DataBindingUtil.inflate<LinkDialogBinding>(layoutInflater, R.layout.dialog_add_link, null, false)
        val message = dialogBinding.root.findViewById<TextView>(R.id.text_show_message)
        dialogBinding.playerTypeSpinner.adapter =
            ArrayAdapter.createFromResource(this, R.array.player_types, android.R.layout.simple_spinner_item)
        // Only an edit fills the fields; the default -1 leaves them empty for a new link.
        if (index >= 0) {
            val item = links[index]
            dialogBinding.nameEdit.setText(item[NAME_KEY].toString())
            dialogBinding.linkEdit.setText(item[LINK_KEY].toString())
            // Spinner positions follow R.array.player_types, the same order as players.
            dialogBinding.playerTypeSpinner.setSelection((item[TYPE_KEY] as Number).toInt())
        }
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialogBinding.addLinkButton.setOnClickListener {
            val name = dialogBinding.nameEdit.text.toString().trim()
            val link = dialogBinding.linkEdit.text.toString().trim()
            // Both fields are required after trimming; the dialog stays open and shows a message.
            if (name.isEmpty() || link.isEmpty()) {
                message.setText(R.string.link_fields_empty)
                return@setOnClickListener
            }
            // Stored as an Int now but read back as a Double after a restart, so readers use
            // Number.
            val item = mapOf<CharSequence, Any>(NAME_KEY to name, LINK_KEY to link,
                TYPE_KEY to dialogBinding.playerTypeSpinner.selectedItemPosition)
            // An edit replaces in place, so the link keeps its position in the list.
            if (index >= 0) links[index] = item else links.add(item)
            saveLinks()
            dialog.dismiss()
        }
        dialogBinding.exitButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** Stores the links and shows them again in the links tab when it is open. */
    private fun saveLinks() {
        // apply writes in the background; the in-memory links list is what this session reads.
        sharedPreferences.edit().putString(LINKS_KEY, Gson().toJson(links)).apply()
        findViewById<RecyclerView>(R.id.recycler_link)?.adapter?.notifyDataSetChanged()
    }

    companion object {
        private const val LINKS_KEY = "links"
        private const val NAME_KEY = "nameLink"
        private const val LINK_KEY = "link"
        private const val TYPE_KEY = "typePlayer"
        private val linksType = object : TypeToken<ArrayList<LinkedHashMap<String, Any>>>() {}.type

        /** The players in the order of the dialog's player types. */
        private val players = listOf(VideoPlayerActivity::class.java, WebPlayerActivity::class.java)

        /**
         * What every screen shares, called first in its onCreate: the ad unit ids are read again
         * from the preferences, so the screen's ads use the ids stored last.
         */
        @JvmStatic
        fun prepareActivity(activity: Activity) {
            AdsControl.loadIds(activity)
        }
    }
}
