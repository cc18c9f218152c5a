/*
 * Shows the device's videos from VideoViewModel in a list, and only loads them once storage read
 * permission is granted. onCreateView inflates and binds the layout. onViewCreated then sets up
 * the RecyclerView and adapter, observes the view model's video list and pending intent senders,
 * and either shows the permission panel or loads videos. Both buttons go through
 * loadOrRequestPermission, which loads when access is granted and otherwise asks for it. An intent
 * sender the view model supplies is launched under request code 4147, and a RESULT_OK for that
 * code is reported back through onIntentSenderConfirmed.
 */
package app.media

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.VideoListAdapter
import bindings.FragmentViedeoBinding
import com.dev_man.o_url_player.R

class VideoFilesFragment : Fragment() {

    /**
     * Bound to each view onCreateView inflates, so first access must come after onCreateView,
     * otherwise it throws.
     */
    private lateinit var binding: FragmentViedeoBinding
    /**
     * Scoped to the activity, so it outlives this fragment's view and is shared within that
     * activity; the first access needs the fragment attached.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(VideoViewModel::class.java) }
    /**
     * Created in onViewCreated; updateVideoList force-unwraps it, so it must be set before the
     * videos observer fires.
     */
    private var adapter: VideoListAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val recyclerView = binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            isDrawingCacheEnabled = true
            drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            isNestedScrollingEnabled = false
        }
        // The activity is the adapter's context, and VideoListAdapter casts it to MainActivity
        // when binding rows.
        adapter = VideoListAdapter(requireActivity())
        recyclerView.adapter = adapter
        // Show videos inside UI
        viewModel.videos.observe(viewLifecycleOwner) {
            updateVideoList(it)
        }

        // Launch the intent sender whenever the view model provides one
        viewModel.pendingIntentSender.observe(viewLifecycleOwner) {
            launchIntentSender(it)
        }
        binding.retryButton.setOnClickListener { onRetryClick(it) }
        binding.permissionButton.setOnClickListener { onPermissionClick(it) }

        // Without permission, the permission panel replaces the list and nothing loads until a
        // button is pressed.
        if (!hasStoragePermission()) {
            binding.permissionLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            loadVideos()
        }
    }

    private fun updateVideoList(list: List<MediaStoreImage>) {
        adapter!!.setItems(list)
    }

    private fun launchIntentSender(sender: IntentSender?) {
        // A null sender is ignored, so nothing is launched.
        sender?.let {
            // 4147 is the request code handled in onActivityResult
            startIntentSenderForResult(
                it,
                4147, null, 0, 0, 0, null
            )
        }
    }

    private fun hasStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireActivity(),
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun onRetryClick(view: View) {
        loadOrRequestPermission()
    }

    private fun loadOrRequestPermission() {
        if (hasStoragePermission()) {
            loadVideos()
        } else {
            requestStoragePermission()
        }
    }

    private fun requestStoragePermission() {
        // Checks again so no dialog appears when access was granted in the meantime.
        if (!hasStoragePermission()) {
            val permissions =
                arrayOf(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            // Asks for read and write under request code 4165, though hasStoragePermission checks
            // only read.
            ActivityCompat.requestPermissions(
                requireActivity(),
                permissions,
                4165
            )
        }
    }

    fun onPermissionClick(view: View) {
        loadOrRequestPermission()
    }

    private fun loadVideos() {
        // The list is shown right away; rows arrive later through the videos observer.
        viewModel.loadVideos()
        binding.recyclerView.visibility = View.VISIBLE
        binding.permissionLayout.visibility = View.GONE
        binding.placeholderView.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed, so cancelled results and other request codes do not confirm
        // anything.
        if (resultCode == Activity.RESULT_OK && requestCode == 4147) {
            viewModel.onIntentSenderConfirmed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so layout params on the XML root are not applied; the
        // binding binds this view.
        return inflater.inflate(R.layout.fragment_viedeo, null).also { binding = DataBindingUtil.bind(it)!! }
    }

}
